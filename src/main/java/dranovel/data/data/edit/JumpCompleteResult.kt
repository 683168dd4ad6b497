/*
 * Names the two outcomes carried by EditJumpState.Complete: Saved or Deleted.
 */
package dranovel.data.data.edit

enum class JumpCompleteResult {
    Saved,
    Deleted
}
