/*
 * A SearchView listener whose callbacks are set as lambdas. Each event passes its text on, with
 * null turned into empty, and returns false when no lambda is set.
 */
package app.sky.duck.util

import androidx.appcompat.widget.SearchView

class __OnQueryTextListener : SearchView.OnQueryTextListener {

  private var onQueryTextSubmit: ((String) -> Boolean)? = null
  private var onQueryTextChanged: ((String) -> Boolean)? = null

  override fun onQueryTextSubmit(query: String?): Boolean {
    // This return leaves the method with the lambda's result.
    onQueryTextSubmit?.also { return it(query.orEmpty()) }
    return false
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    onQueryTextChanged?.also { return it(newText.orEmpty()) }
    return false
  }

  fun onQueryTextSubmit(listener: (String) -> Boolean) {
    onQueryTextSubmit = listener
  }

  fun onQueryTextChanged(listener: (String) -> Boolean) {
    onQueryTextChanged = listener
  }
}
