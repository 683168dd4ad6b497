/*
 * Runs the screen for creating or editing a jump, driven by a view model built from a config
 * bundle that the launching intent carries. The view model's state stream either pushes widget
 * lists into a RecyclerView controller or signals completion, which sets the activity result and
 * finishes. Its action stream asks the activity to open the date and duration pickers, icon
 * selection, a multiple-save dialog or one of four search screens. Values chosen there come back
 * through picker callbacks or onActivityResult and go to the matching view model setter. The
 * result stays cancelled unless completion reports Saved.
 */
package app.sky.duck.ui.edit.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.core.CoreEdgeToEdgeActivity
import app.sky.duck.ui.core.startActivityBackSwipeForResult
import app.sky.duck.ui.edit.icons.SelectIconsActivity
import app.sky.duck.ui.edit.jump.multiple.MultipleJumpDialogHelper
import app.sky.duck.ui.edit.jump.multiple.OnMultipleJumpDialogListener
import app.sky.duck.ui.edit.jump.presenter.EditJumpViewState
import app.sky.duck.ui.search.SearchActivity
import app.sky.duck.ui.search.SearchConfig
import app.sky.duck.ui.views.durationpicker.DurationPicker

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Date

import kotlin.LazyThreadSafetyMode

import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.edit.JumpCompleteResult

class EditJumpActivity : CoreEdgeToEdgeActivity(R.layout.activity_edit_jump), OnMultipleJumpDialogListener {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must not race; here every access
     * comes from main-thread callbacks. Building it reads config, so the intent must already hold
     * the config bundle.
     */
    private val viewModel: EditJumpViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.editJumpViewModel(this, config)
    }
    /**
     * Building the controller touches viewModel, so the first controller use in onCreate also
     * creates the view model.
     */
    private val controller: RecyclerViewBasedController by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerViewBasedController(
            viewModel, viewPool, getWidgetsFactory(), getDiamond().presentation.widgetItemDecoration, true
        )
    }
    /**
     * Not cached: every read pulls the bundle from the intent again and builds a new
     * EditJumpConfig, and it throws IllegalStateException when the extra is absent.
     */
    private val config: EditJumpConfig
        get() {
            val bundle = intent.getBundleExtra(CONFIG_KEY)
                ?: error("Where is config?!")
            return EditJumpConfig.fromBundle(bundle)
        }

    private lateinit var appbar: AppBarLayout
    private lateinit var editList: RecyclerView
    private lateinit var toolbar: MaterialToolbar
    /**
     * Both menu items are assigned only in onCreateOptionsMenu; onOptionsItemSelected compares
     * against them, which works because items can only be selected once the menu exists.
     */
    private lateinit var deleteMenuItem: MenuItem
    private lateinit var cancelMenuItem: MenuItem
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appbar = findViewById(R.id.edit_jump_app_bar)
        editList = findViewById(R.id.edit_jump_list)
        toolbar = findViewById(R.id.edit_jump_tool_bar)
        rootView = findViewById(R.id.edit_jump_root_view)

        // The list is attached before the state observer is registered, so the first widget update
        // already has a view to render into.
        controller.attachToRecyclerView(editList)

        setupInsetsListener(rootView)

        // Regular states refresh the list in place; a Complete state ends the screen through
        // completeEdit.
        viewModel.state.observe(this) { viewState ->
            when (viewState) {
                is EditJumpViewState.Regular -> controller.onWidgetsUpdated(viewState.widgets)
                is EditJumpViewState.Complete -> completeEdit(viewState.result)
            }
        }

        // Each action arrives wrapped in an event. A null content or any other action falls to
        // else and does nothing.
        viewModel.action.observe(this) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is UIAction.OpenDatePicker -> openDatePicker(action.date)
                is UIAction.OpenDurationPicker -> openDurationPicker(action.duration)
                is UIAction.OpenCategoryEdit -> openCategoryEdit(action.iconsIds)
                // These actions have no payload and are matched by equality rather than by type.
                UIAction.SaveMultiple -> showMultipleSaveDialog()
                UIAction.OpenDropzoneSearch -> openDropzoneSearch()
                UIAction.OpenAircraftSearch -> openAircraftSearch()
                UIAction.OpenWingsuitSearch -> openWingsuitSearch()
                UIAction.OpenCanopySearch -> openCanopySearch()
                else -> {}
            }
        }

        setSupportActionBar(toolbar)
        viewModel.updateFields()

        animateViewWithKeyboard(editList)

        // Cancelled is the default for every exit path, so leaving via the cancel item, or
        // finishing on any non-Saved completion, reports cancellation.
        setResult(Activity.RESULT_CANCELED)
    }

    private fun showMultipleSaveDialog() {
        MultipleJumpDialogHelper.create(this, this).show()
    }

    private fun openCategoryEdit(iconsIds: List<String>) = startActivityBackSwipeForResult(
        SelectIconsActivity.createIntent(this, iconsIds),
        EDIT_ICONS_REQUEST_CODE
    )

    /**
     * Only Saved upgrades the result to OK; any other completion result finishes with the
     * cancelled result set in onCreate.
     */
    private fun completeEdit(result: JumpCompleteResult) {
        if (result == JumpCompleteResult.Saved)
            setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_jump_menu, menu)
        deleteMenuItem = menu.findItem(R.id.delete_jump)
        cancelMenuItem = menu.findItem(R.id.close_edit)
        // A new jump hides the cancel item and an existing jump hides the delete item, so each
        // mode shows just one of them.
        when (config) {
            is EditJumpConfig.NewJump -> cancelMenuItem.isVisible = false
            is EditJumpConfig.EditJump -> deleteMenuItem.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Items are matched against the stored MenuItem references rather than by id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item) {
        deleteMenuItem -> {
            viewModel.deleteJump()
            true
        }
        cancelMenuItem -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Not calling super keeps the system back action from finishing the activity.
     */
    override fun onBackPressed() {
        // Back press is ignored; the screen is left via the menu.
    }

    private fun openDropzoneSearch() = startActivityBackSwipeForResult(
        SearchActivity.createIntent(this, SearchConfig.Dropzone()),
        SEARCH_DROPZONE_REQUEST_CODE
    )

    private fun openAircraftSearch() = startActivityBackSwipeForResult(
        SearchActivity.createIntent(this, SearchConfig.Aircraft),
        SEARCH_AIRCRAFT_REQUEST_CODE
    )

    private fun openCanopySearch() = startActivityBackSwipeForResult(
        SearchActivity.createIntent(this, SearchConfig.Canopy),
        SEARCH_CANOPY_REQUEST_CODE
    )

    private fun openWingsuitSearch() = startActivityBackSwipeForResult(
        SearchActivity.createIntent(this, SearchConfig.Wingsuit),
        SEARCH_WINGSUIT_REQUEST_CODE
    )

    /**
     * The picker opens with the given date preselected, and setEnd stops the calendar range at
     * that date's time, so the calendar cannot scroll to months after the current jump date.
     */
    private fun openDatePicker(date: Date) {
        val constraintsBuilder = CalendarConstraints.Builder().apply {
            setEnd(date.time)
        }
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker().apply {
            setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            setTitleText(R.string.edit_jump_select_jump_date)
            setSelection(date.time)
            setCalendarConstraints(constraintsBuilder.build())
        }
        val datePicker = datePickerBuilder.build()
        // The selection arrives as epoch milliseconds and is wrapped back into a Date for the view
        // model.
        datePicker.addOnPositiveButtonClickListener { selection ->
            viewModel.setDate(Date(selection))
        }
        datePicker.show(supportFragmentManager, DATE_PICKER_TAG)
    }

    /**
     * A count of zero or below is dropped without reaching the view model.
     */
    override fun onMultipleJumpDialogSaveClick(count: Int) {
        if (count > 0)
            viewModel.saveMultipleJumps(count)
    }

    private fun openDurationPicker(duration: Double) {
        val dialog = DurationPicker.newInstance(duration).apply {
            // The callback is attached before show, so a confirmation made right after the dialog
            // appears still reaches the view model.
            onPositiveButtonClick { newDuration ->
                viewModel.setFreefallTime(newDuration)
            }
        }
        dialog.show(supportFragmentManager, DURATION_PICKER_TAG)
    }

    /**
     * Non-OK results are ignored for every known request code; unknown codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SEARCH_DROPZONE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                // An OK search result must carry the id extra: the double-bang throws
                // NullPointerException if the intent or the extra is null.
                val id = data?.getStringExtra(SearchActivity.SEARCH_RESULT_ID_KEY)!!
                viewModel.setDropzoneId(id)
            }
            SEARCH_AIRCRAFT_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                val id = data?.getStringExtra(SearchActivity.SEARCH_RESULT_ID_KEY)!!
                viewModel.setAircraftId(id)
            }
            SEARCH_CANOPY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                val id = data?.getStringExtra(SearchActivity.SEARCH_RESULT_ID_KEY)!!
                viewModel.setCanopyId(id)
            }
            SEARCH_WINGSUIT_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                val id = data?.getStringExtra(SearchActivity.SEARCH_RESULT_ID_KEY)!!
                viewModel.setWingsuitId(id)
            }
            EDIT_ICONS_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                // Unlike the search branches, a missing intent or missing icon array is skipped
                // without error.
                data?.getStringArrayExtra(SelectIconsActivity.SELECTED_ICONS_KEY)?.let { icons ->
                    viewModel.setIconIds(icons.asList())
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only the top inset is applied, to the app bar, and only the bottom inset, to the root view;
     * left and right insets are not used.
     */
    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appbar.setPaddingRelative(appbar.paddingStart, top, appbar.paddingEnd, appbar.paddingBottom)
        rootView.setPaddingRelative(rootView.paddingStart, rootView.paddingTop, rootView.paddingEnd, bottom)
    }

    companion object {
        fun createIntent(context: Context, config: EditJumpConfig) =
            Intent(context, EditJumpActivity::class.java).apply {
                // Written under the same CONFIG_KEY that the config getter reads, so any intent
                // for this screen should be built through this method.
                putExtra(CONFIG_KEY, config.toBundle())
            }
    }
}

/**
 * Each code picks a branch in onActivityResult, so the five values must stay distinct from one
 * another.
 */
private const val SEARCH_DROPZONE_REQUEST_CODE = 2231
private const val SEARCH_AIRCRAFT_REQUEST_CODE = 2232
private const val SEARCH_CANOPY_REQUEST_CODE = 2233
private const val SEARCH_WINGSUIT_REQUEST_CODE = 2234
private const val EDIT_ICONS_REQUEST_CODE = 2235

private const val CONFIG_KEY = "config"
/**
 * Tags under which the two picker dialogs are added to the fragment manager.
 */
private const val DATE_PICKER_TAG = "jump_date"
private const val DURATION_PICKER_TAG = "jump_duration"
