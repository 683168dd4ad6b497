/*
 * Round-trips SearchConfig through toBundle and fromBundle. An object kind comes back as the same
 * instance. A Dropzone keeps its coordinates only when both are set, so 50.5 with a null longitude
 * comes back as null, null.
 */
package app.sky.duck.ui.search

import app.sky.duck.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SearchConfigTest {
  @Test
  fun bundleKeepsTheKindAndOnlyACompleteLocation() {
    assertSame(SearchConfig.Canopy, SearchConfig.fromBundle(SearchConfig.Canopy.toBundle()))
    assertEquals(
      SearchConfig.Dropzone(50.5, 14.25),
      SearchConfig.fromBundle(SearchConfig.Dropzone(50.5, 14.25).toBundle())
    )
    assertEquals(
      SearchConfig.Dropzone(null, null),
      SearchConfig.fromBundle(SearchConfig.Dropzone(50.5, null).toBundle())
    )
  }
}
