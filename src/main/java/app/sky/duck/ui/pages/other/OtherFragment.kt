/*
 * Hosts the Other page, where a lazily built view model supplies widget lists and one-shot UI
 * actions and a RecyclerView controller renders the widgets. In onViewCreated the app bar and list
 * are bound, the controller is attached and the LiveData observers are registered against the view
 * lifecycle. Only after that is initWidgets started, so the first posted list already has an
 * observer. Settings and feedback actions open new activities, and the top inset pads the app bar.
 */
package app.sky.duck.ui.pages.other

import android.os.Bundle
import android.view.View

import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.core.startActivityBackSwipe
import app.sky.duck.ui.feedback.FeedbackActivity
import app.sky.duck.ui.pages.base.BasePageFragment
import app.sky.duck.ui.settings.SettingsActivity

import com.google.android.material.appbar.AppBarLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.LazyThreadSafetyMode

class OtherFragment : BasePageFragment(R.layout.fragment_other) {

    /**
     * Created on first access from getDiamond. The lazy delegate uses no synchronization, so it
     * must be touched from one thread only, which here is the main thread in lifecycle callbacks.
     */
    private val viewModel: OtherViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.otherViewModel(this)
    }
    /**
     * Built on first use in onViewCreated. It shares the view model as its data source, together
     * with the pool and widget factory supplied by the base page.
     */
    private val controller: RecyclerViewBasedController by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerViewBasedController(
            viewModel,
            requireViewPool(),
            requireWidgetsFactory(),
            getDiamond().presentation.widgetItemDecoration
        )
    }

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var widgetList: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout = view.findViewById(R.id.other_app_bar)

        widgetList = view.findViewById(R.id.other_widget_list)
        controller.attachToRecyclerView(widgetList)

        viewModel.widgets.observe(viewLifecycleOwner, { controller.onWidgetsUpdated(it) })
        // The fragment acts only when getContentIfNotHandled returns content, so an already
        // handled event is skipped. Actions other than opening settings and sending feedback fall
        // into the empty branch and are ignored here.
        viewModel.action.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { action ->
                when (action) {
                    UIAction.OpenSettings -> openSettings()
                    is UIAction.SendFeedback -> openFeedback()
                    else -> {}
                }
            }
        })
        // This runs on every view creation, so the items are fetched and presented again each time
        // the view is rebuilt.
        viewModel.initWidgets()
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appBarLayout.setPaddingRelative(
            appBarLayout.paddingStart,
            top,
            appBarLayout.paddingEnd,
            appBarLayout.paddingBottom
        )
    }

    private fun openFeedback() {
        startActivityBackSwipe(FeedbackActivity.createIntent(requireContext()))
    }

    private fun openSettings() {
        startActivityBackSwipe(SettingsActivity.createIntent(requireContext()))
    }
}
