/*
 * Tests the jump editor from start to finish. Each test reaches EditJumpActivity either through
 * the screen that opens it or from an EditJumpConfig intent, fills fields through the private
 * helpers, saves, and reads the result back through TestDb. A helper finds an edit row by its
 * title text, then either types into the row's R.id.input or clicks its R.id.click_overlay to open
 * a dialog or another screen. Under Robolectric a started activity is only recorded, so each child
 * screen is built by hand from the editor's intent and its result is fed back with receiveResult.
 * Every wait goes through waitUntil, which idles the main looper while other dispatchers finish.
 */
package app.sky.duck.ui.edit.jump

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.presentation.widgets.edit.icons.selectable.SelectableIconView
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.TestDb
import app.sky.duck.test.shownTexts
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.edit.icons.SelectIconsActivity
import app.sky.duck.ui.jump.JumpActivity
import app.sky.duck.ui.search.SearchActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.R as MaterialR

/**
 * The edit screen as its pages open it, with the search and icon screens it opens in turn. The
 * database is shared by the methods, so each works on its own jumps (the newest-numbered jump seeds
 * a new draft).
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EditJumpActivityTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var db: TestDb

  @Before
  fun fillDictionaries() {
    db = TestDb(app)
    runBlocking { db.fillDictionaries() }
  }

  @Test
  fun manualJumpFromTheFeedIsSavedWithEveryFieldAndShownInTheFeed() {
    // The controller is kept so the launcher can be paused and stopped while the editor is in
    // front, then restarted to receive its result.
    val launcherController = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val launcher = launcherController.get()
    launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.feed
    // The feed's toolbar menu only exists once the feed page is shown, so wait for the add item
    // before invoking it.
    waitUntil("feed menu") { launcher.findViewById<MaterialToolbar>(R.id.feed_tool_bar)?.menu?.findItem(R.id.add_jump) != null }
    launcher.findViewById<MaterialToolbar>(R.id.feed_tool_bar).menu.performIdentifierAction(R.id.add_jump, 0)
    waitUntil("editor started") { shadowOf(launcher).peekNextStartedActivityForResult() != null }
    val started = shadowOf(launcher).nextStartedActivityForResult
    // This follows the launcher's lifecycle while the editor covers it.
    launcherController.pause().stop()
    val edit = Robolectric.buildActivity(EditJumpActivity::class.java, started.intent).setup().get()

    // The date is typed month first; the field then shows it as "14 March 2020", as the list
    // assertion below checks.
    edit.pickDate("03/14/2020")
    edit.type("Jump number", "41")
    edit.type("Title", "Sunset load")
    // pickInSearch returns the rows listed for the empty query, so this checks all three dropzones
    // in name order before "bra" narrows them to one.
    assertEquals(listOf("Bravo Field", "Charlie Airstrip", "Skydive Alpha"), edit.pickInSearch("Dropzone", "bra", "Bravo Field"))
    edit.type("Exit altitude, m", "4000")
    edit.pickFreefallSeconds(45)
    edit.pickInSearch("Canopy", "sab", "Sabre 2")
    edit.pickInSearch("Wingsuit", "aur", "Aura 3")
    edit.pickInSearch("Aircraft", "otter", "Twin Otter")
    edit.type("Landing distance, m", "15")
    edit.type("Comment", "Good spot")
    edit.pickIcons("Freefly", "Night")
    // Reads each row's input in list order; rows without R.id.input, such as the icon row and the
    // buttons, are dropped by mapNotNull.
    assertEquals(
      listOf("14 March 2020", "41", "Sunset load", "Bravo Field", "4000", "45 s", "Sabre 2", "Aura 3", "Twin Otter", "15", "Good spot"),
      edit.list().children.mapNotNull { it.findViewById<EditText>(R.id.input)?.text?.toString() }.toList()
    )
    edit.button("Save").performClick()
    waitUntil("edit closed") { edit.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

    val jump = runBlocking { db.jumps.getJumps() }.single { it.title == "Sunset load" }
    assertEquals(JumpType.Manual, jump.jumpType)
    assertEquals(41, jump.number)
    // The date is compared with midnight UTC of the picked day, so 14 March 2020 must be stored as
    // that instant.
    assertEquals(utcDay(2020, 3, 14), jump.date)
    assertEquals("dz-bravo", jump.dropzoneId)
    assertEquals(4000.0, jump.exitAltitude, 0.0)
    assertEquals(45.0, jump.freeFallTime, 0.0)
    assertEquals(listOf("Sabre 2", "Aura 3", "Twin Otter"), listOf(jump.canopyName, jump.wingsuitName, jump.aircraftName))
    assertEquals(15.0, jump.distanceFromTarget!!, 0.0)
    assertEquals("Good spot", jump.comment)
    assertEquals(listOf("ic-freefly", "ic-night"), jump.iconsIds)

    // The stopped launcher is brought back and gets the editor's result before resume, the order
    // Android uses when returning to an activity.
    launcherController.restart().start()
    shadowOf(launcher).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
    launcherController.resume()
    val feed = launcher.findViewById<RecyclerView>(R.id.jump_list)
    // A feed row joins the number and title with " • ", so jump 41 appears as "41 • Sunset load".
    waitUntil("jump in the feed") { feed.shownTexts().contains("41 • Sunset load") }
    assertTrue(feed.shownTexts().contains("Bravo Field"))
  }

  @Test
  fun saveMultipleSavesThatManyJumpsNumberedOnFromTheFirst() {
    // A new draft takes its defaults from this highest-numbered jump: 299 + 1 = 300, and its
    // dropzone dz-alpha, shown as Skydive Alpha.
    runBlocking { db.jumps.insertJump(jump("multi-seed", 299, "Seed")) }
    val edit = startEdit(EditJumpConfig.NewJump(true))
    assertEquals("300", edit.field("Jump number").findViewById<EditText>(R.id.input).text.toString())
    assertEquals("Skydive Alpha", edit.field("Dropzone").findViewById<EditText>(R.id.input).text.toString())
    edit.type("Title", "Formation")

    edit.button("Save multiple jumps").performClick()
    waitUntil("count dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // The count dialog holds exactly one EditText; single() fails the test if it has none or
    // several.
    dialog.window!!.decorView.descendants().filterIsInstance<EditText>().single().setText("3")
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil("edit closed") { edit.isFinishing }

    assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    val saved = runBlocking { db.jumps.getJumps() }.filter { it.title == "Formation" }.sortedBy { it.number }
    // Numbering runs on from the first jump (300, 301, 302), and three distinct ids show three
    // records rather than one record saved three times.
    assertEquals(listOf(300, 301, 302), saved.map { it.number })
    assertEquals(3, saved.map { it.id }.toSet().size)
    assertTrue(saved.all { it.dropzoneId == "dz-alpha" })
  }

  @Test
  fun editingAJumpFromItsDetailsKeepsItsIdAndTheValuesItShows() {
    // The jump starts as synced so the final check can show that saving clears the flag.
    runBlocking { db.jumps.insertJump(jump("edit-existing", 5, "Old title").apply { distanceFromTarget = 1200.0; isSynced = true }) }
    val details = Robolectric.buildActivity(JumpActivity::class.java, JumpActivity.createIntent(app, "edit-existing")).setup().get()
    val detailsList = details.findViewById<RecyclerView>(R.id.jump_details_list)
    // The edit button sits in a details row that is bound only after the jump loads.
    waitUntil("edit button") { detailsList.descendants().any { it is Button && it.text == "Edit jump" } }
    detailsList.descendants().first { it is Button && it.text == "Edit jump" }.performClick()
    waitUntil("editor started") { shadowOf(details).peekNextStartedActivityForResult() != null }
    val started = shadowOf(details).nextStartedActivityForResult
    val edit = Robolectric.buildActivity(EditJumpActivity::class.java, started.intent).setup().get()

    val menu = edit.findViewById<MaterialToolbar>(R.id.edit_jump_tool_bar).menu
    // For a stored jump the toolbar offers close instead of delete; the new-jump test checks the
    // reverse.
    assertFalse(menu.findItem(R.id.delete_jump).isVisible)
    assertTrue(menu.findItem(R.id.close_edit).isVisible)
    // Stored numbers are shown with a grouping separator (4000.0 as "4,000"), and the saved values
    // below show that they are parsed back without change.
    assertEquals("4,000", edit.field("Exit altitude, m").findViewById<EditText>(R.id.input).text.toString())
    assertEquals("1,200", edit.field("Landing distance, m").findViewById<EditText>(R.id.input).text.toString())
    edit.type("Title", "New title")
    // Wait until the title change has reached the Save button's state before clicking.
    waitUntil("save enabled") { edit.button("Save").isEnabled }
    edit.button("Save").performClick()
    waitUntil("edit closed") { edit.isFinishing }

    val saved = runBlocking { db.jumps.getJumps() }.filter { it.id == "edit-existing" }.single()
    assertEquals("New title", saved.title)
    assertEquals(4000.0, saved.exitAltitude, 0.0)
    assertEquals(1200.0, saved.distanceFromTarget!!, 0.0)
    // Fields that were not touched keep their stored values: number 5 and the 50 s of free fall
    // from jump().
    assertEquals(listOf(5, 50), listOf(saved.number, saved.freeFallTime.toInt()))
    assertFalse("an edited jump goes up with the next sync", saved.isSynced)
    // Returning the editor's result makes the details screen reload, which shows the new title.
    shadowOf(details).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
    waitUntil("details reloaded") { details.window.decorView.shownTexts().contains("New title") }
  }

  @Test
  fun aStoredJumpWithoutADropzoneOpensForEditWithTheDropzoneEmpty() {
    // With dropzoneId null, the editor must still open and leave the dropzone field empty.
    runBlocking { db.jumps.insertJump(jump("edit-no-dz", 6, "Grass strip").apply { dropzoneId = null }) }
    val edit = startEdit(EditJumpConfig.EditJump("edit-no-dz"))
    assertEquals("Grass strip", edit.field("Title").findViewById<EditText>(R.id.input).text.toString())
    assertEquals("", edit.field("Dropzone").findViewById<EditText>(R.id.input).text.toString())
  }

  @Test
  fun textThatIsNotANumberGivesNoValue() {
    // The seed gives the draft a number; the loop below overwrites it with 12.
    runBlocking { db.jumps.insertJump(jump("numbers-seed", 11, "Seed")) }
    val edit = startEdit(EditJumpConfig.NewJump(true))
    edit.type("Title", "Numbers")
    // Each required field in turn: text that is not a number leaves it with no value, which
    // disables both save buttons, and a valid number enables Save again.
    for ((required, number) in listOf("Jump number" to "12", "Exit altitude, m" to "3000")) {
      edit.type(required, "abc")
      waitUntil("$required required") { !edit.button("Save").isEnabled && !edit.button("Save multiple jumps").isEnabled }
      edit.type(required, number)
      waitUntil("$required filled") { edit.button("Save").isEnabled }
    }
    // The landing distance is optional, so "abc" does not block Save and is stored as null.
    edit.type("Landing distance, m", "abc")
    edit.button("Save").performClick()
    waitUntil("edit closed") { edit.isFinishing }

    val saved = runBlocking { db.jumps.getJumps() }.single { it.title == "Numbers" }
    assertEquals(12, saved.number)
    assertEquals(3000.0, saved.exitAltitude, 0.0)
    assertNull(saved.distanceFromTarget)
  }

  @Test
  fun deletingANewJumpClosesTheEditorWithoutSaving() {
    // All jumps are counted because the discarded draft has no title to find it by.
    val before = runBlocking { db.jumps.getJumps() }.size
    val edit = startEdit(EditJumpConfig.NewJump(true))
    val menu = edit.findViewById<MaterialToolbar>(R.id.edit_jump_tool_bar).menu
    // A new jump offers delete rather than close; deleting it finishes with RESULT_CANCELED and
    // stores nothing.
    assertFalse(menu.findItem(R.id.close_edit).isVisible)
    menu.performIdentifierAction(R.id.delete_jump, 0)
    waitUntil("edit closed") { edit.isFinishing }
    assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).resultCode)
    assertEquals(before, runBlocking { db.jumps.getJumps() }.size)
  }

  private fun startEdit(config: EditJumpConfig): EditJumpActivity =
    Robolectric.buildActivity(EditJumpActivity::class.java, EditJumpActivity.createIntent(app, config)).setup().get()

  /**
   * A stored manual jump with dropzone dz-alpha, a 4000 m exit, 50 s of free fall, the date 1 June
   * 2021 UTC and no icons; tests change other properties with apply.
   */
  private fun jump(id: String, number: Int, title: String) = Jump(
    id, JumpType.Manual, number, title, null, null, "dz-alpha", "Cessna 182", null, null, "keep", null,
    4000.0, 50.0, utcDay(2021, 6, 1), false, false, false, null, emptyList()
  )

  /**
   * Midnight UTC of the given day, so comparisons do not depend on the JVM's time zone.
   */
  private fun utcDay(year: Int, month: Int, day: Int) =
    Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC).toInstant())

  /**
   * Pre-order walk: the view itself, then each child's subtree in child order.
   */
  private fun View.descendants(): Sequence<View> = sequence {
    yield(this@descendants)
    if (this@descendants is ViewGroup) children.forEach { yieldAll(it.descendants()) }
  }

  private fun EditJumpActivity.list() = findViewById<RecyclerView>(R.id.edit_jump_list)

  /**
   * Waits for the row because the list binds rows after loading; children holds only rows that are
   * laid out, and the title must match exactly.
   */
  private fun EditJumpActivity.field(title: String): View {
    val titled = { row: View -> row.findViewById<TextView>(R.id.title)?.text?.toString() == title }
    waitUntil("field $title") { list().children.any(titled) }
    return list().children.first(titled)
  }

  private fun EditJumpActivity.type(title: String, text: String) =
    field(title).findViewById<EditText>(R.id.input).setText(text)

  /**
   * Buttons may sit inside row layouts, so the list's whole subtree is searched rather than its
   * direct children.
   */
  private fun EditJumpActivity.button(text: String): Button {
    waitUntil("button $text") { list().descendants().any { it is Button && it.text == text } }
    return list().descendants().filterIsInstance<Button>().first { it.text == text }
  }

  /**
   * Fields filled from a dialog or another screen take their click on this overlay instead of the
   * input.
   */
  private fun EditJumpActivity.clickField(title: String) =
    field(title).findViewById<View>(R.id.click_overlay).performClick()

  private fun EditJumpActivity.dialogOf(tag: String): android.app.Dialog {
    // The dialog fragment is committed later, so wait until its dialog is showing before returning
    // it.
    waitUntil("$tag dialog") { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
    return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
  }

  /** Types the day into the date picker's text input, as a user who switches to it does. */
  private fun EditJumpActivity.pickDate(typed: String) {
    clickField("Date")
    val dialog = dialogOf("jump_date")
    // The header toggle switches the picker from the calendar to text input.
    dialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
    waitUntil("date input") { dialog.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)?.isShown == true }
    dialog.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date).editText!!.setText(typed)
    dialog.findViewById<View>(MaterialR.id.confirm_button).performClick()
  }

  private fun EditJumpActivity.pickFreefallSeconds(seconds: Int) {
    clickField("Freefall time")
    val dialog = dialogOf("jump_duration")
    // Position [seconds] is scrolled to, and the wait below checks that this number is on screen
    // before confirming.
    dialog.findViewById<RecyclerView>(R.id.seconds_list).scrollToPosition(seconds)
    waitUntil("seconds shown") { dialog.findViewById<RecyclerView>(R.id.seconds_list).shownTexts().contains("$seconds") }
    dialog.findViewById<View>(R.id.confirm_button).performClick()
    // The field shows the chosen seconds with an " s" suffix, e.g. 45 as "45 s".
    waitUntil("freefall time set") { field("Freefall time").findViewById<EditText>(R.id.input).text.toString() == "$seconds s" }
  }

  /**
   * Opens the search from a field, takes the rows the empty query lists, types [query], taps the
   * one row left and hands the search's result back as the host does. Returns the first rows.
   */
  private fun EditJumpActivity.pickInSearch(fieldTitle: String, query: String, row: String): List<String> {
    clickField(fieldTitle)
    waitUntil("search started") { shadowOf(this).peekNextStartedActivityForResult() != null }
    val started = shadowOf(this).nextStartedActivityForResult
    val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
    val results = search.findViewById<RecyclerView>(R.id.search_results_list)
    // More than one row means the full list for the empty query has been bound.
    waitUntil("all rows") { results.childCount > 1 }
    val all = results.shownTexts()
    search.findViewById<SearchView>(R.id.search_input).setQuery(query, false)
    // Wait until the query leaves only the expected row, so child 0 is that row.
    waitUntil("row $row") { results.shownTexts() == listOf(row) }
    results.getChildAt(0).performClick()
    waitUntil("search closed") { search.isFinishing }
    shadowOf(this).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    waitUntil("$fieldTitle set") { field(fieldTitle).findViewById<EditText>(R.id.input).text.toString() == row }
    return all
  }

  private fun EditJumpActivity.pickIcons(vararg names: String) {
    // The icon row is the one containing R.id.icons; clicking the row itself opens the picker.
    list().children.first { it.findViewById<View>(R.id.icons) != null }.performClick()
    waitUntil("icons started") { shadowOf(this).peekNextStartedActivityForResult() != null }
    val started = shadowOf(this).nextStartedActivityForResult
    val icons = Robolectric.buildActivity(SelectIconsActivity::class.java, started.intent).setup().get()
    val button = icons.findViewById<Button>(R.id.select_icons_button)
    val iconViews = { icons.window.decorView.descendants().filterIsInstance<SelectableIconView>() }
    // fillDictionaries stores four icons, so all of them are listed.
    waitUntil("icons listed") { iconViews().count() == 4 }
    names.forEachIndexed { index, name ->
      iconViews().first { it.icon?.icon?.name == name }.performClick()
      // Each pick raises the count on the button ("Select (1)", then "Select (2)"), and waiting
      // here keeps the picks in order.
      waitUntil("$name selected") { button.isShown && button.text == "Select (${index + 1})" }
    }
    button.performClick()
    waitUntil("icons closed") { icons.isFinishing }
    shadowOf(this).receiveResult(started.intent, shadowOf(icons).resultCode, shadowOf(icons).resultIntent)
  }
}
