/*
 * Feed snapshot from getState: the jumps plus whether a sync was running.
 */
package dranovel.domain.feed

data class JumpListState(
    val jumps: List<FeedJump>, val isSync: Boolean
)
