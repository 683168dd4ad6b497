/*
 * Declares a single no-argument callback that signals a jump list change.
 */
package dranovel.data.repository.jump

interface OnJumpListUpdatedListener {
    fun onJumpListUpdated()
}
