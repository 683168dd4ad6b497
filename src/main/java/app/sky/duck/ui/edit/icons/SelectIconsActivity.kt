/*
 * Shows a list of selectable icons and hands the chosen icon ids back to the caller as a string
 * array result. The starting selection comes from saved instance state first, then the launch
 * intent, and is otherwise empty; it is passed to the view model when the view model is first
 * created. Each view model state refreshes the list controller and the action button, and
 * overwrites selectedIcons. That field is what gets saved on recreation and returned when the
 * activity finishes.
 */
package app.sky.duck.ui.edit.icons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.core.CoreBackSwipeActivity
import app.sky.duck.ui.edit.icons.presentation.ButtonState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

class SelectIconsActivity :
    CoreBackSwipeActivity(layout = R.layout.activity_select_icons) {
    companion object {

        const val SELECTED_ICONS_KEY = "selected_icons"

        /**
         * An empty list is stored as a null extra, so getIconIds returns null and onCreate falls
         * back to an empty array; listOf("a", "b") is stored as arrayOf("a", "b").
         */
        fun createIntent(context: Context, selectedIcons: List<String>): Intent {
            return Intent(context, SelectIconsActivity::class.java).apply {
                putExtra(
                    SELECTED_ICONS_KEY, if (selectedIcons.isEmpty()) {
                        null
                    } else {
                        selectedIcons.toTypedArray()
                    }
                )
            }
        }
    }

    /**
     * Created on first access from the current selectedIcons, so nothing may touch it before
     * onCreate assigns that field; the NONE lazy mode relies on main-thread access only.
     */
    private val viewModel: SelectIconsViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.selectIconsViewModel(this, selectedIcons)
    }
    /**
     * Creating the controller also creates viewModel, because the view model is passed in as the
     * callback.
     */
    private val controller: RecyclerViewBasedController by lazy(mode = LazyThreadSafetyMode.NONE) {
        RecyclerViewBasedController(
            callback = viewModel,
            viewPool = viewPool,
            factory = getWidgetsFactory(),
            itemDecoration = getDiamond().presentation.widgetItemDecoration,
            disableAnimation = false
        )
    }
    /**
     * Holds the selection from the latest view model state; it is saved with instance state and
     * returned on finish.
     */
    private var selectedIcons = arrayOf<String>()

    private lateinit var appbar: AppBarLayout
    private lateinit var toolbar: MaterialToolbar
    private lateinit var rootView: View
    private lateinit var iconsList: RecyclerView
    private lateinit var selectButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the intent, so a recreated activity keeps the selection
        // made before recreation.
        selectedIcons = getIconIds(savedInstanceState) ?: getIconIds(intent.extras) ?: arrayOf()
        appbar = findViewById(R.id.select_icons_app_bar)
        toolbar = findViewById(R.id.select_icons_tool_bar)
        rootView = findViewById(R.id.select_icons_root_view)
        iconsList = findViewById(R.id.select_icons_list)
        selectButton = findViewById(R.id.select_icons_button)

        setupInsetsListener(rootView)
        setupToolbar()

        // This first use of controller is also the first use of viewModel, so it must stay after
        // selectedIcons is set above.
        controller.attachToRecyclerView(iconsList)
        viewModel.state.observe(this) { state ->
            controller.onWidgetsUpdated(state.widgets)
            onButtonStateUpdated(state.buttonState)
            selectedIcons = state.selectedIcons
        }
        viewModel.update()
    }

    /**
     * The result is set just before finishing, so any path that calls finish returns RESULT_OK
     * with the current selection, even if it is unchanged.
     */
    override fun finish() {
        deliverResult()
        super.finish()
    }

    private fun deliverResult() {
        val result = Intent()
        result.putExtra(SELECTED_ICONS_KEY, selectedIcons)
        setResult(Activity.RESULT_OK, result)
    }

    private fun onButtonStateUpdated(buttonState: ButtonState) {
        selectButton.setText(buttonState.text)
        selectButton.visibility = buttonState.visibility
        // The listener is replaced on every state update and uses that state's action; any other
        // action does nothing.
        selectButton.setOnClickListener {
            when (buttonState.action) {
                UIAction.FinishSelectIcons -> {
                    close()
                }
                is UIAction.DeselectAllIcons -> {
                    viewModel.deselectAllIcons()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Returns null when the bundle is missing or has no array under the key.
     */
    private fun getIconIds(extras: Bundle?): Array<String>? {
        if (extras == null) {
            return null
        }
        return extras.getStringArray(SELECTED_ICONS_KEY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the intent extra, so getIconIds can read either source.
        outState.putStringArray(SELECTED_ICONS_KEY, selectedIcons)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                close()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the top and bottom values are used: the top inset pads the app bar and the bottom inset
     * pads the root view, while left and right are ignored.
     */
    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appbar.updatePaddingRelative(top = top)
        rootView.updatePaddingRelative(bottom = bottom)
    }
}
