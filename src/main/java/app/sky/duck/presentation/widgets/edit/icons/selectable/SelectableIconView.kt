/*
 * Shows one selectable icon as a fixed-size RelativeLayout: the image on top, its name pinned to
 * the bottom, and a check mark at the end edge above the name that is visible when the icon is
 * selected. bind compares the new icon with the stored one so that only changed parts are redrawn.
 * unbind clears everything and drops the stored icon. A theme ripple gives touch feedback.
 */
package app.sky.duck.presentation.widgets.edit.icons.selectable

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.TextViewCompat
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.icons.IconManager
import app.sky.duck.util.getColorCompat
import app.sky.duck.util.getDimension
import app.sky.duck.util.getDrawableCompat
import com.google.android.material.textview.MaterialTextView
import dranovel.domain.edit.icons.SelectableIcon

class SelectableIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the first bind and again after unbind; the grid reads it to decide whether a tap
     * is reported.
     */
    var icon: SelectableIcon? = null
        private set

    /**
     * getDiamond() supplies the IconManager used to load icon images.
     */
    private val iconManager: IconManager = getDiamond().presentation.iconManager

    private val iconView: AppCompatImageView
    private val textView: MaterialTextView
    private val selectedIconView: AppCompatImageView

    init {
        val iconSize: Int = context.getDimension(R.dimen.jump_icon_size).toInt()
        val iconHeight: Int = context.getDimension(R.dimen.jump_icon_height).toInt()
        val textViewHeight: Int = context.getDimension(R.dimen.jump_icon_text_height).toInt()
        val selectedIconSize: Int = context.getDimension(R.dimen.default_icon_size).toInt()

        // Default size for a parent that adds this view without params; SelectableIconGridView
        // measures it with its own exact cell specs instead.
        layoutParams = ViewGroup.LayoutParams(iconSize, iconHeight)
        iconView = createIconView(iconSize)
        textView = createTextView(iconSize, textViewHeight)
        selectedIconView = createSelectedIconView(selectedIconSize)

        addView(iconView)
        addView(textView)
        addView(selectedIconView)
        setSelectableDrawable()
    }

    private fun setSelectableDrawable() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // View.setForeground is available from API 23; older devices get the ripple as the
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = context.getDrawableCompat(outValue.resourceId)
        } else {
            background = context.getDrawableCompat(outValue.resourceId)
        }
    }

    private fun createSelectedIconView(selectedIconSize: Int): AppCompatImageView {
        val bottomMargin = context.getDimension(R.dimen.offset_xs).toInt()
        return AppCompatImageView(context).apply {
            // Fixed ids let the RelativeLayout rules refer to siblings, as ABOVE does with TEXT_ID
            // here.
            id = SELECTED_ID
            val params = LayoutParams(selectedIconSize, selectedIconSize)
            params.addRule(ALIGN_PARENT_END)
            params.addRule(ABOVE, TEXT_ID)
            // The bottom margin lifts the check mark offset_xs above the text's top edge.
            params.setMargins(0, 0, 0, bottomMargin)
            layoutParams = params
            setImageDrawable(context.getDrawableCompat(R.drawable.ic_select))
        }
    }

    private fun createTextView(iconSize: Int, textViewHeight: Int): MaterialTextView {
        return MaterialTextView(context).apply {
            id = TEXT_ID
            val params = LayoutParams(iconSize, textViewHeight)
            params.addRule(ALIGN_PARENT_BOTTOM)
            layoutParams = params
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            textAlignment = TEXT_ALIGNMENT_CENTER
            setTextColor(context.getColorCompat(R.color.primaryTextColor))
            TextViewCompat.setTextAppearance(this, R.style.Theme_Dranovel_TextAppearanceTextRegular13)
        }
    }

    private fun createIconView(iconSize: Int): AppCompatImageView {
        return AppCompatImageView(context).apply {
            id = ICON_ID
            val params = LayoutParams(iconSize, iconSize)
            params.addRule(ALIGN_PARENT_TOP)
            layoutParams = params
            // FIT_CENTER with adjusted bounds keeps the image's aspect ratio inside the square
            // iconSize box.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Rebinding an equal icon changes nothing visible, and toggling only isSelected just flips the
     * check mark without reloading the image. After unbind the stored icon is null, so every
     * comparison differs and the name, image and check mark are all refreshed.
     */
    fun bind(icon: SelectableIcon) {
        if (this.icon?.icon?.name != icon.icon.name) {
            textView.text = icon.icon.name
        }
        if (this.icon?.icon?.id != icon.icon.id) {
            iconManager.loadIconInto(iconView, icon.icon)
        }
        if (this.icon == null || this.icon?.isSelected != icon.isSelected) {
            selectedIconView.visibility = if (icon.isSelected) VISIBLE else INVISIBLE
        }
        // Stored last, after the comparisons above have used the previous value.
        this.icon = icon
    }

    /**
     * Used by the grid for surplus children, which stay attached but show nothing.
     */
    fun unbind() {
        this.icon = null
        textView.text = ""
        iconView.setImageDrawable(null)
        selectedIconView.visibility = INVISIBLE
    }

}

/**
 * Child view ids referenced by the RelativeLayout rules above.
 */
internal const val ICON_ID = 0x7f5
internal const val TEXT_ID = 0x7f6
internal const val SELECTED_ID = 0x7f7
