/*
 * Turns the app bar's scroll offset into a fraction and uses the interpolator to resize a
 * JumpTitleView. setup must run first, because it assigns the lateinit fields, registers the
 * listener and applies fraction 0.
 */
package app.sky.duck.ui.jump.title

import app.sky.duck.ui.jump.title.interpolator.JumpTitleInterpolator
import com.google.android.material.appbar.AppBarLayout

class ToolbarCollapseHelper(private val interpolator: JumpTitleInterpolator) : AppBarLayout.OnOffsetChangedListener {

    private lateinit var appBar: AppBarLayout

    private var progress = 0F

    private lateinit var title: JumpTitleView

    private fun setProgress(value: Float) {
        progress = value
        val size = interpolator.interpolate(value)
        title.setSize(size)
    }

    fun setup(appBarLayout: AppBarLayout, title: JumpTitleView) {
        this.appBar = appBarLayout
        this.title = title

        setupListener()
        setProgress(0F)
    }

    private fun setupListener() {
        appBar.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset runs from 0 down to minus totalScrollRange, so an offset of -150 with a
        // range of 300 gives 0.5. A null app bar throws at the !! check.
        val offset = -verticalOffset.toFloat()
        val scrollRange = appBarLayout?.totalScrollRange?.toFloat()!!

        setProgress(offset / scrollRange)
    }
}
