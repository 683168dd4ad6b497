/*
 * Pairs a status code with graph data that may be absent.
 */
package app.sky.jumpy.gps.data

data class JumpGraphDataResult(val status: Int, val data: JumpGraphData? = null)
