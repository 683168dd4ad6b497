/*
 * Binds one icon grid cell by choosing a branch on the IconWidget subtype. A full bind sets the
 * image, label and counter text. A payload bind touches only the parts flagged by the Payload that
 * IconWidget.createPayload built. Selector and counter visibility are set on every bind, so a
 * reused cell drops what its previous subtype showed.
 */
package app.sky.duck.presentation.widgets.icon.single

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.icons.IconManager
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.util.inflate

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class IconViewHolder(
        parent: ViewGroup
) : WidgetViewHolder(parent.inflate(R.layout.widget_category_icon)) {

    /**
     * Resolved once per holder at construction and shared by every bind.
     */
    private val iconManager: IconManager = getDiamond().presentation.iconManager

    private val image = itemView.findViewById<AppCompatImageView>(R.id.image)
    private val selector = itemView.findViewById<AppCompatImageView>(R.id.selector)
    private val text = itemView.findViewById<MaterialTextView>(R.id.text)
    private val counter = itemView.findViewById<MaterialCardView>(R.id.counter)
    private val counterText = itemView.findViewById<MaterialTextView>(R.id.counter_text)

    override fun bind(widget: Widget) {
        when (widget) {
            is IconWidget.Simple -> bindSimpleIcon(widget)
            is IconWidget.Selectable -> bindSelectableIcon(widget)
            is IconWidget.Counter -> bindCounterIcon(widget)
            is IconWidget.Resource -> bindResourceIcon(widget)
        }
    }

    /**
     * Each payload is cast to the Payload type that matches the widget subtype, so a mismatched
     * payload throws ClassCastException. Resource ignores the payload and always rebinds in full.
     */
    override fun bind(widget: Widget, payload: Any) {
        when (widget) {
            is IconWidget.Simple -> bindSimpleIcon(widget, payload as Payload.Simple)
            is IconWidget.Selectable -> bindSelectableIcon(widget, payload as Payload.Selectable)
            is IconWidget.Counter -> bindCounterIcon(widget, payload as Payload.Counter)
            is IconWidget.Resource -> bindResourceIcon(widget)
        }
    }

    private fun bindResourceIcon(icon: IconWidget.Resource) {
        text.text = icon.text
        image.setImageDrawable(icon.drawable)
        // A Resource cell shows neither the selection marker nor the counter.
        selector.visibility = View.INVISIBLE
        counter.visibility = View.INVISIBLE
    }

    /**
     * A null payload (the default from bind(widget)) skips let and takes the run branch, which
     * sets both image and text.
     */
    private fun bindSimpleIcon(icon: IconWidget.Simple, payload: Payload.Simple? = null) {
        payload?.let {
            // The image is reloaded only when iconURL changed, so a rename alone does not trigger
            // another load.
            if (payload.updateImage) {
                iconManager.loadIconInto(image, icon.icon)
            }
            if (payload.updateText) {
                text.text = icon.icon.name
            }
        } ?: run {
            iconManager.loadIconInto(image, icon.icon)
            text.text = icon.icon.name
        }

        // These are applied after either branch, so a cell reused from a Selectable or Counter
        // widget loses its marker and badge.
        selector.visibility = View.INVISIBLE
        counter.visibility = View.INVISIBLE
    }

    private fun bindSelectableIcon(icon: IconWidget.Selectable, payload: Payload.Selectable? = null) {
        payload?.let {
            if (payload.updateImage) {
                iconManager.loadIconInto(image, icon.icon)
            }
            if (payload.updateText) {
                text.text = icon.icon.name
            }
            if (payload.updateSelector) {
                // The selector is visible only while isSelected is true.
                selector.visibility = if (icon.isSelected) View.VISIBLE else View.INVISIBLE
            }
        } ?: run {
            iconManager.loadIconInto(image, icon.icon)
            text.text = icon.icon.name
            selector.visibility = if (icon.isSelected) View.VISIBLE else View.INVISIBLE
        }

        // A Selectable never shows the counter, even when only the selector changed.
        counter.visibility = View.INVISIBLE
    }

    private fun bindCounterIcon(icon: IconWidget.Counter, payload: Payload.Counter? = null) {
        payload?.let {
            if (payload.updateImage) {
                iconManager.loadIconInto(image, icon.icon)
            }
            if (payload.updateText) {
                text.text = icon.icon.name
            }
            if (payload.updateCounter) {
                // count is already a String, so it is shown exactly as given with no formatting
                // here.
                counterText.text = icon.count
            }
        } ?: run {
            iconManager.loadIconInto(image, icon.icon)
            text.text = icon.icon.name
            counterText.text = icon.count
        }

        selector.visibility = View.INVISIBLE
        // The counter badge is made visible on every Counter bind, including partial ones.
        counter.visibility = View.VISIBLE
    }
}
