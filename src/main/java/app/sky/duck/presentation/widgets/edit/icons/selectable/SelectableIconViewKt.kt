package app.sky.duck.presentation.widgets.edit.icons.selectable

/**
 * These ids only need to differ from each other inside one cell. RelativeLayout rules find the
 * sibling views by them.
 */
internal const val ICON_ID = 0x7f5
internal const val TEXT_ID = 0x7f6
internal const val SELECTED_ID = 0x7f7
