/*
 * Runs WidgetsListAdapter in a RecyclerView added to a launched LauncherActivity, sharing the
 * activity's view pool and widgets factory. Its CallbackManager records every posted action. The
 * tests bind a four-widget feed and check the shown texts and the actions a tap posts. They also
 * check that changing only the jump title rewrites the same row view, and that every view type
 * declared in Widgets inflates.
 */
package app.sky.duck.presentation.list

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.presentation.action.CallbackManager
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.feed.empty.EmptyFeedWidget
import app.sky.duck.presentation.widgets.feed.jump.JumpWidget
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.text.subtitle.SubtitleWidget
import app.sky.duck.presentation.widgets.text.title.TitleWidget
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.shownTexts
import app.sky.duck.test.waitUntil
import dranovel.data.data.config.dict.Icon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class WidgetsListAdapterTest {
  private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
  private val actions = mutableListOf<UIAction>()
  /**
   * Each posted UIAction is appended in order, so a test can compare the whole sequence at once.
   */
  private val adapter = WidgetsListAdapter(activity.viewPool, activity.getWidgetsFactory()).also {
    it.callbackManager = object : CallbackManager {
      override fun postAction(action: UIAction) { actions += action }
    }
  }
  private val list = RecyclerView(activity).also {
    it.layoutManager = LinearLayoutManager(activity)
    it.setRecycledViewPool(activity.viewPool)
    it.adapter = adapter
    // Added to the activity so the list is measured and laid out; the 2000dp tall qualifier lets
    // all four rows exist at once, which the childCount checks need.
    activity.addContentView(it, ViewGroup.LayoutParams(-1, -1))
  }
  private val tandem = IconWidget.Simple(Icon("cat-1", "Tandem", "https://icons.example/t.png", 1, 1, "icon-1"))

  private fun feed(jumpTitle: String) = listOf(
    TitleWidget("12 May 2021"), SubtitleWidget("Hill Field"),
    JumpWidget("jump-7", jumpTitle, "10:30", listOf(tandem)), EmptyFeedWidget
  )

  @Test
  fun feedWidgetsShowTheirDataAndATapPostsTheJumpToOpen() {
    adapter.widgets = feed("7 • Hop and pop")
    // waitUntil polls until all four rows are laid out before any text is read.
    waitUntil("four rows") { list.childCount == 4 }
    assertEquals(
      listOf("12 May 2021", "Hill Field", "7 • Hop and pop", "10:30", "Tandem", "No jumps yet"),
      list.shownTexts().take(6)
    )
    // The empty-feed row also shows an example-jump block, whose two texts end the list after the
    // first six.
    assertEquals(listOf("Example jump", "See what a recorded jump shows"), list.shownTexts().takeLast(2))

    // Position 2 is the JumpWidget row, so its click posts OpenJump for jump-7; the example button
    // then posts OpenJump with its own fixed id.
    list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
    list.findViewById<View>(R.id.example_jump_button).performClick()
    assertEquals(
      listOf(UIAction.OpenJump("jump-7"), UIAction.OpenJump("00000000-0000-0000-0000-000000000000")),
      actions
    )
  }

  @Test
  fun aChangedJumpIsRewrittenInItsOwnRow() {
    adapter.widgets = feed("7 • Hop and pop")
    waitUntil("four rows") { list.childCount == 4 }
    val row = list.findViewHolderForAdapterPosition(2)!!.itemView

    adapter.widgets = feed("7 • Sunset load")
    waitUntil("new title") { row.shownTexts().contains("7 • Sunset load") }
    // Getting the same view object back shows the update rebound the existing row rather than
    // replacing it with a new view.
    assertSame(row, list.findViewHolderForAdapterPosition(2)!!.itemView)
  }

  /** Holder prefetch swallows errors, so a widget layout with a missing resource shows only here. */
  @Test
  fun everyViewTypeInflates() {
    // Each primitive int field of Widgets is treated as a view type and read statically through
    // getInt(null).
    val types = Widgets::class.java.declaredFields.filter { it.type == Int::class.javaPrimitiveType }
    for (type in types) {
      // Calling createViewHolder directly, outside prefetch, lets any inflation error fail the
      // test.
      activity.getWidgetsFactory().createViewHolder(FrameLayout(activity), type.getInt(null), activity.viewPool)
    }
  }
}
