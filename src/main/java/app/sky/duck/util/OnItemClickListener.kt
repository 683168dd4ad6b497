/*
 * Callback receiving the position of a clicked item in a list.
 */
package app.sky.duck.util

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
