/*
 * Pairs synced jumps with a timestamp; empty means null or zero jumps.
 */
package dranovel.data.data.jump.sync

import dranovel.proto.Jump

data class SyncJumpsResult(val jumps: Jump.JumpsProto?, val lastUpdateTimestamp: Long) {
    val isEmpty: Boolean
        get() = jumps == null || jumps.jumpsCount == 0
}
