/*
 * Describes one edit field row and the rules for comparing it with another row. Two rows are the
 * same item when their editField objects share a runtime class. Content counts as equal whenever
 * both sides are Text or both are Number, so typed fields never get a content rebind; for other
 * types, every shown field is compared.
 */
package app.sky.duck.presentation.widgets.edit.field

import app.sky.duck.presentation.widgets.base.Widget

import dranovel.data.data.edit.field.EditField

data class EditFieldWidget(
  val title: String,
  val required: Boolean,
  val editType: EditType,
  val hint: String,
  val text: String,
  val editField: EditField,
) : Widget() {

  override fun isSame(other: Widget): Boolean {
    return other is EditFieldWidget && this.editField::class == other.editField::class
  }

  override fun isSameContent(other: Widget): Boolean {
    return (other is EditFieldWidget)
      && (isSilentUpdateEditTypes(this.editType, other.editType)
      || (this.title == other.title
      && this.required == other.required
      && this.editType == other.editType
      && this.hint == other.hint
      && this.text == other.text))
  }

  /**
   * Requires other to be an EditFieldWidget; each flag is true only where that field differs.
   */
  override fun createPayload(other: Widget): Payload {
    return Payload(
      updateTitle = this.title != (other as EditFieldWidget).title,
      updateRequired = this.required != other.required,
      updateEditType = this.editType != other.editType,
      updateHint = this.hint != other.hint,
      updateText = this.text != other.text,
    )
  }

  private fun isSilentUpdateEditTypes(oldType: EditType, newType: EditType): Boolean {
    return (oldType == EditType.Text && newType == EditType.Text)
      || (oldType == EditType.Number && newType == EditType.Number)
  }
}
