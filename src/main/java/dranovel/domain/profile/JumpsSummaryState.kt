/*
 * Carries total and last-year jump counts plus summed freefall time.
 */
package dranovel.domain.profile

data class JumpsSummaryState(
    val totalJumps: Int,
    val jumpsLastYear: Int,
    val totalFreeFallTime: Double
)
