/*
 * Callback that receives root view inset values for the four edges.
 */
package app.sky.duck.ui.core.insets

interface OnRootViewInsetsChangedListener {
    fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int)
}
