/*
 * Lets DiffUtil compare two widget lists by handing identity, content equality and change payloads
 * to the widgets themselves.
 */
package app.sky.duck.presentation.list

import androidx.recyclerview.widget.DiffUtil

import app.sky.duck.presentation.widgets.base.Widget

class WidgetsDiffUtilCallback(
	private val oldWidgets: List<Widget>,
	private val newWidgets: List<Widget>
) : DiffUtil.Callback() {

	override fun getOldListSize() = oldWidgets.size

	override fun getNewListSize() = newWidgets.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
		oldWidgets[oldItemPosition].isSame(newWidgets[newItemPosition])

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
		oldWidgets[oldItemPosition].isSameContent(newWidgets[newItemPosition])

	/**
	 * DiffUtil asks for this only when the items match but their contents differ. The new widget
	 * builds the payload from its older state, and a null result means a full rebind instead of a
	 * partial update.
	 */
	override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
		newWidgets[newItemPosition].createPayload(oldWidgets[oldItemPosition])
}
