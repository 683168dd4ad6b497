/*
 * Immutable screen state: title number and date plus the detail widgets.
 */
package app.sky.duck.ui.jump

import app.sky.duck.presentation.widgets.base.Widget

data class JumpState(
    val jumpNumber:String,
    val jumpDate:String,
    val widgets:List<Widget>,
)
