/*
 * Fills the test dictionaries, opens SearchActivity with a SearchConfig and reads the rows of its
 * results list. A dropzone config with a location orders dropzones nearest first and shows each
 * distance in metres. An aircraft config lists three aircraft until a query matches none of them.
 */
package app.sky.duck.ui.search

import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.TestDb
import app.sky.duck.test.shownTexts
import app.sky.duck.test.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchActivityTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun open(config: SearchConfig): RecyclerView {
    // The dictionaries are filled before the activity is built, so its first load finds the rows.
    runBlocking { TestDb(app).fillDictionaries() }
    val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(app, config)).setup().get()
    return search.findViewById(R.id.search_results_list)
  }

  @Test
  fun dropzonesHandedALocationAreListedNearestFirstWithTheirDistance() {
    val results = open(SearchConfig.Dropzone(50.9, 14.9))
    waitUntil("rows") { results.childCount == 3 }
    assertEquals(
      listOf(listOf("Charlie Airstrip", "13,158 m"), listOf("Bravo Field", "52,712 m"), listOf("Skydive Alpha", "118,778 m")),
      results.children.map { it.shownTexts() }.toList()
    )
  }

  @Test
  fun aQueryThatMatchesNothingLeavesNoRows() {
    val results = open(SearchConfig.Aircraft)
    waitUntil("rows") { results.childCount == 3 }
    assertEquals(listOf("Cessna 182", "Pilatus Porter", "Twin Otter"), results.shownTexts())
    (results.rootView.findViewById<SearchView>(R.id.search_input)).setQuery("zeppelin", false)
    // The query was set with submit false, yet the rows must still go, so filtering follows the
    // text without a submit.
    waitUntil("no rows") { results.childCount == 0 }
  }
}
