package app.sky.duck.test

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of every visible TextView under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
  visibility != View.VISIBLE -> emptyList()
  this is TextView -> listOf(text.toString())
  this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
  else -> emptyList()
}

/** The first visible TextView under this view showing [text], to click it. */
fun View.viewWithText(text: String): TextView =
  findText(text) ?: throw AssertionError("No view shows \"$text\"")

private fun View.findText(text: String): TextView? = when {
  visibility != View.VISIBLE -> null
  this is TextView -> takeIf { it.text.toString() == text }
  this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
  else -> null
}

/** The child (a list row) of this group that shows [text], to click the row itself. */
fun ViewGroup.childShowing(text: String): View =
  (0 until childCount).map(::getChildAt).firstOrNull { text in it.shownTexts() }
    ?: throw AssertionError("No row shows \"$text\"")
