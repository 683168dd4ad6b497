/*
 * Shows a search screen whose query box feeds a SearchViewModel and whose result list is drawn by
 * a RecyclerViewBasedController. The search configuration arrives as a Bundle in the launching
 * intent: createIntent writes it, and the activity reads it back when the view model is first
 * needed. Each text change sets the query, and the results and hint come back through observed
 * LiveData. Selecting a result returns its id with RESULT_OK and closes the screen; any other exit
 * keeps the RESULT_CANCELED set in onCreate.
 */
package app.sky.duck.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.core.CoreBackSwipeActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Intent extra key under which createIntent stores the SearchConfig bundle.
 */
private const val CONFIG_KEY = "config"

class SearchActivity : CoreBackSwipeActivity(R.layout.activity_search), SearchView.OnQueryTextListener {

    companion object {

        /**
         * Extra key in the result intent that holds the selected item's id.
         */
        const val SEARCH_RESULT_ID_KEY = "search_result_id"

        fun createIntent(context: Context, config: SearchConfig): Intent =
            Intent(context, SearchActivity::class.java).apply {
                putExtra(CONFIG_KEY, config.toBundle())
            }
    }

    private lateinit var appbar: AppBarLayout
    private lateinit var rootView: View
    private lateinit var toolbar: MaterialToolbar
    private lateinit var searchView: SearchView
    private lateinit var searchResults: RecyclerView

    /**
     * Created on first access, in onCreate through the controller, so the intent must carry the
     * config by then; lazy(NONE) does no locking, so access must stay on one thread.
     */
    private val viewModel: SearchViewModel by lazy(NONE) {
        getDiamond().presentation.searchViewModel(this, searchConfig())
    }

    /**
     * Reads viewModel, so the first use of the controller also creates the view model.
     */
    private val controller: RecyclerViewBasedController by lazy(NONE) {
        RecyclerViewBasedController(
            viewModel,
            viewPool,
            getWidgetsFactory(),
            getDiamond().presentation.widgetItemDecoration
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appbar = findViewById(R.id.search_app_bar)
        toolbar = findViewById(R.id.search_tool_bar)
        searchResults = findViewById(R.id.search_results_list)
        searchView = findViewById(R.id.search_input)
        rootView = findViewById(R.id.search_root_view)

        // Runs only after every view lookup above, because it needs the searchResults list.
        controller.attachToRecyclerView(searchResults)
        searchResults.addItemDecoration(SearchResultItemDecoration(this))

        setupToolbar()

        viewModel.searchResults.observe(this) { controller.onWidgetsUpdated(it) }
        viewModel.hint.observe(this) { searchView.queryHint = it }
        // Only SearchResultSelected is acted on; the content of any other action is taken and then
        // ignored.
        viewModel.action.observe(this) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is UIAction.SearchResultSelected -> {
                    dispatchResultAndClose(action.id)
                }
                else -> {}
            }
        }

        searchView.setOnQueryTextListener(this)

        // Gives the view model an empty query before any text change arrives, then asks it for a
        // hint.
        viewModel.setQuery("")
        viewModel.updateHint()

        setupInsetsListener(rootView)
        animateViewWithKeyboard(searchResults)
        // Default result, so back navigation or the up arrow returns canceled unless
        // dispatchResultAndClose replaces it.
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Throws IllegalStateException when the intent or its config bundle is missing.
     */
    private fun searchConfig(): SearchConfig {
        val configBundle = intent?.getBundleExtra(CONFIG_KEY)
            ?: throw IllegalStateException("Where is config?!")
        return SearchConfig.fromBundle(configBundle)
    }

    private fun dispatchResultAndClose(id: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(SEARCH_RESULT_ID_KEY, id)
        })
        close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen and reports the item as handled by returning true
            // below.
            android.R.id.home -> close()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * A submit is marked as handled and does nothing else, because the query is already set on
     * every text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean = true

    override fun onQueryTextChange(newText: String): Boolean {
        viewModel.setQuery(newText)
        return true
    }

    /**
     * Only the top and bottom insets are applied. For example, top 24 and bottom 48 give the app
     * bar a top padding of 24 and the root view a bottom padding of 48, and all other padding
     * stays as it was.
     */
    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appbar.setPaddingRelative(appbar.paddingStart, top, appbar.paddingEnd, appbar.paddingBottom)
        rootView.setPaddingRelative(rootView.paddingStart, rootView.paddingTop, rootView.paddingEnd, bottom)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
