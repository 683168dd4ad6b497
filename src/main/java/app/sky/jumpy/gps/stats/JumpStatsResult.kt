/*
 * Pairs a status code with jump figures, which may be absent.
 */
package app.sky.jumpy.gps.stats

data class JumpStatsResult(val status: Int, val result: JumpStats?) {
    /**
     * Status-only results leave the figures null.
     */
    constructor(status: Int) : this(status, null)
}
