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
