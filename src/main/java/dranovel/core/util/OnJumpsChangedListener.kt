/*
 * Callback interface for notification that the jumps have changed.
 */
package dranovel.core.util

interface OnJumpsChangedListener {

    fun onJumpsChanged()

}
