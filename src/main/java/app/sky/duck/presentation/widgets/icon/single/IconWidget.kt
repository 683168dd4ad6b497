/*
 * Defines four kinds of icon cell that the list can diff against each other. isSame matches items
 * of the same subtype by icon id, or by id for Resource. isSameContent and createPayload cast
 * other to their own subtype, so they must run only after isSame returned true. createPayload
 * flags each changed field, and IconViewHolder uses those flags to update only the affected views.
 */
package app.sky.duck.presentation.widgets.icon.single

import android.graphics.drawable.Drawable

import app.sky.duck.presentation.widgets.base.Widget

import dranovel.data.data.config.dict.Icon

sealed class IconWidget : Widget() {

    data class Simple(val icon: Icon) : IconWidget() {

        override fun isSame(other: Widget): Boolean =
                other is Simple && icon.id == other.icon.id

        /**
         * Throws ClassCastException if other is another subtype; isSame must have matched first.
         */
        override fun isSameContent(other: Widget): Boolean {
            other as Simple

            return icon.iconURL == other.icon.iconURL && icon.name == other.icon.name
        }

        override fun createPayload(other: Widget): Any? {
            other as Simple

            // Example: same URL but a new name gives updateImage false and updateText true, so the
            // holder only resets the label.
            return Payload.Simple(
                    updateImage = icon.iconURL != other.icon.iconURL,
                    updateText = icon.name != other.icon.name
            )
        }
    }

    data class Selectable(val icon: Icon, val isSelected: Boolean) : IconWidget() {

        override fun isSame(other: Widget): Boolean =
                other is Selectable && icon.id == other.icon.id

        override fun isSameContent(other: Widget): Boolean {
            other as Selectable

            // Selection is part of content, so toggling it alone yields a payload with only
            // updateSelector set.
            return icon.iconURL == other.icon.iconURL
                    && icon.name == other.icon.name
                    && isSelected == other.isSelected
        }

        override fun createPayload(other: Widget): Any? {
            other as Selectable

            return Payload.Selectable(
                    updateImage = icon.iconURL != other.icon.iconURL,
                    updateText = icon.name != other.icon.name,
                    updateSelector = isSelected != other.isSelected
            )
        }
    }

    data class Counter(val icon: Icon, val count: String) : IconWidget() {

        override fun isSame(other: Widget): Boolean =
                other is Counter && icon.id == other.icon.id

        override fun isSameContent(other: Widget): Boolean {
            other as Counter

            return icon.iconURL == other.icon.iconURL
                    && icon.name == other.icon.name
                    && count == other.count
        }

        override fun createPayload(other: Widget): Any? {
            other as Counter

            return Payload.Counter(
                    updateImage = icon.iconURL != other.icon.iconURL,
                    updateText = icon.name != other.icon.name,
                    updateCounter = count != other.count
            )
        }
    }

    data class Resource(val id: String, val drawable: Drawable, val text: String) : IconWidget() {

        override fun isSame(other: Widget): Boolean =
                other is Resource && id == other.id

        override fun isSameContent(other: Widget): Boolean {
            other as Resource

            // Only text is compared, so a new drawable with the same text counts as unchanged.
            return text == other.text
        }

        /**
         * No payload is produced for this subtype.
         */
        override fun createPayload(other: Widget): Any? = null
    }
}
