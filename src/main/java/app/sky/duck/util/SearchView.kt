/*
 * Builds a query-text listener from a DSL block and attaches it to this SearchView.
 */
package app.sky.duck.util

import androidx.appcompat.widget.SearchView

fun SearchView.queryTextListener(init: __OnQueryTextListener.() -> Unit) {
  val queryTextListener = __OnQueryTextListener().apply(init)
  this@queryTextListener.setOnQueryTextListener(queryTextListener)
}
