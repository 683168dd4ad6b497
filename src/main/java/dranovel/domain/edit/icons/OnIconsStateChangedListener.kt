/*
 * Callback that receives each rebuilt icon selection state from the interactor.
 */
package dranovel.domain.edit.icons

interface OnIconsStateChangedListener {
    fun onIconsStateChanged(state: IconsState)
}
