/*
 * Holds the screen's render state: widgets, button state and selected icon ids. Equality and
 * hashing are written by hand so the id array is compared by content.
 */
package app.sky.duck.ui.edit.icons.presentation

import app.sky.duck.presentation.widgets.base.Widget

data class SelectionState(val widgets: List<Widget>, val buttonState: ButtonState, val selectedIcons: Array<String>) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectionState

        if (widgets != other.widgets) return false
        if (buttonState != other.buttonState) return false
        if (!selectedIcons.contentEquals(other.selectedIcons)) return false

        return true
    }

    /**
     * The hash is built from the same three parts as equals, using the array's content hash, so
     * states that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = widgets.hashCode()
        result = 31 * result + buttonState.hashCode()
        result = 31 * result + selectedIcons.contentHashCode()
        return result
    }
}
