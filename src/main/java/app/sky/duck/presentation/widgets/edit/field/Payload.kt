/*
 * Flags telling a payload bind which parts of a field row to redraw.
 */
package app.sky.duck.presentation.widgets.edit.field

data class Payload(
  val updateTitle: Boolean,
  val updateRequired: Boolean,
  val updateEditType: Boolean,
  val updateHint: Boolean,
  val updateText: Boolean,
)
