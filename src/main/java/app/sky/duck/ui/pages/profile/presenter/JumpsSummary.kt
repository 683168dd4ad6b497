/*
 * One summary tile: a fixed id, a formatted value and its label.
 */
package app.sky.duck.ui.pages.profile.presenter

data class JumpsSummary(
    val id: Int,
    val value: String,
    val description: String
)
