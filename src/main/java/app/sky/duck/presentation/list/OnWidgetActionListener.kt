/*
 * Receives user actions from list widgets: clicks by position, recording start and stop, icon
 * picks and text changed at a position.
 */
package app.sky.duck.presentation.list

import dranovel.domain.edit.icons.SelectableIcon

interface OnWidgetActionListener {
    fun onWidgetClick(position: Int)
    fun onAddJumpManuallyClick()
    fun onStartRecordingClick()
    fun onStopRecordingClick()
    fun onIconClick(icon: SelectableIcon)
    fun onInputChanged(position: Int, text: String)
}
