/*
 * Builds the icon-category grid through the widgets factory and binds five icons to it. It then
 * measures the grid at an exact width with unspecified height, lays it out and checks that its
 * height reaches the bottom of the last child.
 */
package app.sky.duck.presentation.widgets.edit.icons.selectable

import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.presentation.list.Widgets
import app.sky.duck.presentation.widgets.edit.icons.IconsCategoryWidget
import app.sky.duck.test.AppTestRunner
import dranovel.data.data.config.dict.Icon
import dranovel.domain.edit.icons.SelectableIcon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SelectableIconGridViewTest {
  /** Four columns (sdv_colsCount) are laid out even where the width would hold five. */
  @Test
  fun theGridIsTallEnoughForTheRowsItLaysOut() {
    val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    val holder = activity.getWidgetsFactory()
      .createViewHolder(FrameLayout(activity), Widgets.ICON_CATEGORY, activity.viewPool)
    // Five icons in four columns make two rows, the second holding only the fifth icon.
    val icons = (1..5).map { SelectableIcon(Icon("cat", "Icon $it", "https://icons.example/$it.png", 1, it, "i$it"), false) }
    holder.bind(IconsCategoryWidget("cat", icons))
    val grid = holder.itemView as ViewGroup

    val width = 656 // the 360dp list less the category's 16dp sides, at xhdpi
    // An UNSPECIFIED height leaves the grid to pick its own height from the rows it lays out.
    grid.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    grid.layout(0, 0, width, grid.measuredHeight)
    // Child 4 is the fifth icon, alone in the second row, so equality means the measured height
    // covers every row laid out.
    assertEquals(grid.getChildAt(4).bottom, grid.height)
  }
}
