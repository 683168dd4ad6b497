/*
 * Callback receiving an item's new text along with that item's position.
 */
package app.sky.duck.util

interface OnItemTextChangedListener {
    fun onTextChanged(text: String, position: Int)
}
