/*
 * Opens the icon picker with two icons already chosen and checks how its button changes. While
 * that choice is untouched, the button offers "Deselect all". Once nothing is selected the button
 * is hidden, and after a pick it reads "Select (n)". The last click returns the chosen ids in the
 * result intent. The dictionaries are filled first, so the four icons from TestDb exist.
 */
package app.sky.duck.ui.edit.icons

import android.app.Activity
import android.view.View
import android.widget.Button
import app.sky.duck.R
import app.sky.duck.presentation.widgets.edit.icons.selectable.SelectableIconView
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.TestDb
import app.sky.duck.test.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SelectIconsActivityTest {
  @Test
  fun iconsAlreadyChosenOfferDeselectAllOnlyUntilTheFirstChange() {
    val app = RuntimeEnvironment.getApplication()
    // fillDictionaries empties and refills the icon table with four icons in two categories;
    // ic-freefly and ic-night, passed below, are among them.
    runBlocking { TestDb(app).fillDictionaries() }
    val icons = Robolectric.buildActivity(
      SelectIconsActivity::class.java, SelectIconsActivity.createIntent(app, listOf("ic-freefly", "ic-night"))
    ).setup().get()
    val button = icons.findViewById<Button>(R.id.select_icons_button)
    // This is a lambda, so each call walks the current view tree rather than views captured before
    // a rebind.
    val iconViews = { (icons.findViewById<View>(R.id.select_icons_list) as android.view.ViewGroup).allIconViews() }
    waitUntil("deselect all") { button.isShown && button.text == "Deselect all" }

    button.performClick()
    // Four views with none selected shows that deselecting cleared every icon while the list kept
    // all its rows.
    waitUntil("nothing selected") { button.visibility == View.GONE && iconViews().size == 4 && iconViews().none { it.icon!!.isSelected } }
    iconViews().first { it.icon!!.icon.name == "Tracking" }.performClick()
    waitUntil("one selected") { button.isShown && button.text == "Select (1)" }
    button.performClick()

    // Result code and intent are read from the shadow, where the button's click recorded them.
    assertEquals(Activity.RESULT_OK, shadowOf(icons).resultCode)
    assertArrayEquals(arrayOf("ic-tracking"), shadowOf(icons).resultIntent.getStringArrayExtra(SelectIconsActivity.SELECTED_ICONS_KEY))
  }

  /**
   * A depth-first walk that collects icon views in layout order; it does not search inside a
   * SelectableIconView.
   */
  private fun View.allIconViews(): List<SelectableIconView> = when (this) {
    is SelectableIconView -> listOf(this)
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allIconViews() }
    else -> emptyList()
  }
}
