/*
 * A RecyclerView whose onTouchEvent always returns false without calling the parent class, so its
 * own touch handler never consumes a touch.
 */
package app.sky.duck.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class UntouchableRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

  override fun onTouchEvent(e: MotionEvent): Boolean {
    return false
  }
}
