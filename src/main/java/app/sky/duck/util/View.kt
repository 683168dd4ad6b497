/*
 * Changes only the margins passed as non-null, then reassigns layoutParams to apply them; the cast
 * throws if they aren't MarginLayoutParams.
 */
package app.sky.duck.util

import android.view.View
import android.view.ViewGroup

fun View.updateMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
  val params = layoutParams as ViewGroup.MarginLayoutParams
  if (start != null) params.marginStart = start
  if (end != null) params.marginEnd = end
  if (top != null) params.topMargin = top
  if (bottom != null) params.bottomMargin = bottom
  layoutParams = params
}
