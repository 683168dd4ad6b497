/*
 * Base activity that creates a per-activity WidgetsViewPool in onCreate and lets content draw
 * behind the system bars. It also exposes the widgets factory taken from getDiamond. Fragments
 * read viewPool through their host, so it is only set once onCreate has run.
 */
package app.sky.duck.ui.core

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.util.setNavigationBarDarkIcons

abstract class CoreActivity(@LayoutRes layout: Int = 0) : AppCompatActivity(layout) {

    lateinit var viewPool: WidgetsViewPool

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPool = WidgetsViewPool(this)
        // Passing false lets content extend under the status and navigation bars, so subclasses
        // must apply insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    protected fun setNavigationBarDarkIcons() {
        window.setNavigationBarDarkIcons(true)
    }

    fun getWidgetsFactory(): WidgetsFactory = getDiamond().presentation.widgetsFactory
}
