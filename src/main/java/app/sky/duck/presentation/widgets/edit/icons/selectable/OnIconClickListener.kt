/*
 * Callback through which the icon grid reports which icon was tapped.
 */
package app.sky.duck.presentation.widgets.edit.icons.selectable

import dranovel.domain.edit.icons.SelectableIcon

interface OnIconClickListener {

    fun onIconClick(icon: SelectableIcon)

}
