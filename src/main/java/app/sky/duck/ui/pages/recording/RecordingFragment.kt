/*
 * Hosts the recording page. When the view is created, it binds a widget controller to the
 * RecyclerView and observes the view model's LiveData, turning one-shot events into dialogs, the
 * jump editor or a permission request. Recording starts through location permission: the
 * StartRecording action asks for it, and startRecording runs only when the result is Granted.
 * Every onStart asks the view model to check for an unsaved jump, which can come back as a
 * blocking save-or-delete dialog. When the editor returns successfully under its request code,
 * jumps are synced.
 */
package app.sky.duck.ui.pages.recording

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.permissions.PermissionsHelper
import app.sky.duck.permissions.PermissionsResult
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.edit.jump.EditJumpActivity
import app.sky.duck.ui.pages.base.BasePageFragment
import app.tracker.TrackerError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.LazyThreadSafetyMode.NONE
import dranovel.data.data.edit.EditJumpConfig

internal class RecordingFragment : BasePageFragment(R.layout.fragment_recording) {

    private lateinit var recordingContainer: RecyclerView
    private lateinit var statusBar: View

    /**
     * Created on first use without synchronization, so it must only be touched on the main thread.
     * The fragment must also be attached by then, because requireActivity is called.
     */
    private val viewModel by lazy(NONE) { getDiamond().presentation.recordingViewModel(requireActivity()) }
    private val permissionsHelper by lazy(NONE) { PermissionsHelper(this) }
    /**
     * First used by the attach call in onViewCreated, so the pool and factory lookups run once the
     * view exists.
     */
    private val controller by lazy(NONE) {
        RecyclerViewBasedController(
                viewModel,
                requireViewPool(),
                requireWidgetsFactory(),
                getDiamond().presentation.widgetItemDecoration
        )
    }
    private val errorPresenter = RecordingErrorPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusBar = view.findViewById(R.id.status_bar)
        recordingContainer = view.findViewById(R.id.recording_container)

        // Bound before any observer is registered, so every widget update reaches a controller
        // tied to this RecyclerView.
        controller.attachToRecyclerView(recordingContainer)

        viewModel.widget.observe(viewLifecycleOwner) { widget ->
            controller.onWidgetsUpdated(listOf(widget))
        }

        // Only non-null content from getContentIfNotHandled opens the editor.
        viewModel.showEditDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showEditDialog(it) }
        }

        // The event hands out its content only once; an already handled event yields null, which
        // fails the check, so the dialog is not shown again.
        viewModel.hasUnsavedJump.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                showUnsavedJumpDialog()
            }
        }

        // The error list is consumed once, like the other events, and then shown in one dialog.
        viewModel.recordingError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showErrorDialog(it) }
        }

        // Only StartRecording is acted on, and it only asks for permission. Any other action, or
        // an already handled event, does nothing here.
        viewModel.action.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is UIAction.StartRecording -> permissionsHelper.requestLocationPermissions()
                else -> {}
            }
        }
    }

    /**
     * Lists each error on its own line, with a single OK button that just closes the dialog.
     */
    private fun showErrorDialog(errors: List<TrackerError>) {
        MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.no_altimeter_alert_title)
                .setMessage(errorPresenter.createMessage(errors))
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun showUnsavedJumpDialog() {
        // Not cancelable, so the user must choose between saving the jump in the editor and
        // deleting it.
        MaterialAlertDialogBuilder(requireActivity(), R.style.Theme_Dranovel_UnsavedJumpDialog)
                .setTitle(R.string.recording_unsaved_jump_title)
                .setMessage(R.string.recording_unsaved_jump_description)
                .setCancelable(false)
                .setPositiveButton(R.string.recording_unsaved_jump_save) { dialog, _ ->
                    showEditDialog(EditJumpConfig.NewJump(false))
                    // The editor is started before the dialog closes; its result is handled in
                    // onActivityResult.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.general_delete) { dialog, _ ->
                    viewModel.deleteUnsavedJump()
                    // Deletion goes to the view model; the dialog only closes afterwards.
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * The request code links this launch to the matching branch in onActivityResult.
     */
    private fun showEditDialog(config: EditJumpConfig) {
        startActivityForResult(
                EditJumpActivity.createIntent(requireContext(), config),
                EDIT_JUMP_REQUEST_CODE
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the page becomes visible, including when coming back from the editor, so
        // the check repeats on every return.
        viewModel.checkUnsavedJump()
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // The placeholder bar takes the top inset as its height; for example, an inset of 72 px
        // gives a 72 px bar.
        statusBar.layoutParams.height = top
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            EDIT_JUMP_REQUEST_CODE -> {
                // A cancelled or failed edit leaves the jumps unsynced.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.syncJumps()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Granted starts recording and DisplayDialog lets the helper explain the request. Any
        // other result falls through to the default handling.
        when (permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            PermissionsResult.Granted -> viewModel.startRecording()
            PermissionsResult.DisplayDialog -> permissionsHelper.showDialog()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}

/**
 * Must stay distinct from any other request code this fragment uses, or results would reach the
 * wrong branch.
 */
private const val EDIT_JUMP_REQUEST_CODE = 835
