/*
 * Puts each error's toString on its own line, each ending in a newline; an empty list gives an
 * empty string.
 */
package app.sky.duck.ui.pages.recording

import app.tracker.TrackerError

internal class RecordingErrorPresenter {

    fun createMessage(errors: List<TrackerError>): String {
        return buildString {
            for (error in errors) {
                append(error.toString()).append('\n')
            }
        }
    }

}
