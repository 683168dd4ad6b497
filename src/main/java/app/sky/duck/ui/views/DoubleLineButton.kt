/*
 * Shows an icon, a title and a subtitle as one button-like view, filled from XML attributes when
 * built or through three setters later. The constructor inflates the fixed layout into itself and
 * looks up the three children before any attribute is applied. Attribute values then go through
 * the same public setters that callers use.
 */
package app.sky.duck.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import app.sky.duck.R
import app.sky.duck.util.getDrawableCompat

import com.google.android.material.textview.MaterialTextView

class DoubleLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: AppCompatImageView
    private val title: MaterialTextView
    private val subtitle: MaterialTextView

    init {
        val view = inflate(context, R.layout.button_double_line, this)
        icon = view.findViewById(R.id.double_line_button_icon)
        title = view.findViewById(R.id.double_line_button_title)
        subtitle = view.findViewById(R.id.double_line_button_subtitle)

        // Attributes are read only when the view comes from XML, so a view built in code keeps
        // whatever the layout defines until a setter runs.
        if (attrs != null) applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attributeSet: AttributeSet, defStyleAttr: Int) {
        val attributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.DoubleLineButton, defStyleAttr, 0)
        try {
            val titleText = attributes.getString(R.styleable.DoubleLineButton_title)
            val subtitleText = attributes.getString(R.styleable.DoubleLineButton_subtitle)
            // A result of 0 means srcCompat was not set.
            val iconDrawableRes =
                attributes.getResourceId(R.styleable.DoubleLineButton_srcCompat, 0)

            var iconDrawable: Drawable? = null
            // With no resource, iconDrawable stays null and setIcon(null) clears any image the
            // layout set.
            if (iconDrawableRes != 0)
                iconDrawable = context.getDrawableCompat(iconDrawableRes)

            setTitle(titleText)
            setSubtitle(subtitleText)
            setIcon(iconDrawable)
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute or loading
            // the drawable throws.
            attributes.recycle()
        }
    }

    fun setTitle(text: String?) {
        this.title.text = text
    }

    fun setSubtitle(text: String?) {
        this.subtitle.text = text
    }

    fun setIcon(drawable: Drawable?) {
        this.icon.setImageDrawable(drawable)
    }
}
