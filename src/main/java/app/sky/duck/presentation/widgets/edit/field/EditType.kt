/*
 * Input kinds: Text and Number are typed, the rest are picked by tapping.
 */
package app.sky.duck.presentation.widgets.edit.field

enum class EditType {
  Number, Text, List, Date, Duration
}
