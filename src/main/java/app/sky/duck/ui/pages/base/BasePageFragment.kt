/*
 * Common base for page fragments; forwards the layout resource, default 0, to CoreFragment.
 */
package app.sky.duck.ui.pages.base

import androidx.annotation.LayoutRes

import app.sky.duck.ui.core.CoreFragment

abstract class BasePageFragment(
    @LayoutRes res: Int = 0
) : CoreFragment(res)
