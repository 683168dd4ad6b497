/*
 * Shows the jump feed: a recycler list of widgets, the jump count, the freefall time and a sync
 * indicator, all driven by the feed view model's state. onViewCreated binds the views, attaches
 * the list controller and observes both the state and one-shot actions. onStart asks the view
 * model to refresh each time the page becomes visible. The toolbar's add item opens the jump
 * editor for a result, and an OK result triggers a jump sync.
 */
package app.sky.duck.ui.pages.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.core.startActivityBackSwipe
import app.sky.duck.ui.core.startActivityBackSwipeForResult
import app.sky.duck.ui.edit.jump.EditJumpActivity
import app.sky.duck.ui.jump.JumpActivity
import app.sky.duck.ui.pages.base.BasePageFragment
import app.sky.duck.util.setSupportActionBar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

import kotlin.LazyThreadSafetyMode

import dranovel.data.data.edit.EditJumpConfig

/**
 * Ties the editor launch in openJumpEdit to its branch in onActivityResult.
 */
private const val EDIT_JUMP_REQUEST_CODE = 1759

class FeedFragment : BasePageFragment(R.layout.fragment_feed) {

    /**
     * Built on first use, which must come after attachment because requireActivity throws
     * otherwise. Lazy access is unsynchronised, so it must stay on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.feedViewModel(requireActivity())
    }

    /**
     * Needs the view pool and widgets factory from the base class, so it is first touched in
     * onViewCreated.
     */
    private val controller by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerViewBasedController(
            viewModel,
            requireViewPool(),
            requireWidgetsFactory(),
            getDiamond().presentation.widgetItemDecoration,
            true
        )
    }

    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: MaterialToolbar
    private lateinit var jumpList: RecyclerView
    private lateinit var jumpCount: MaterialTextView
    private lateinit var freefallTime: MaterialTextView
    private lateinit var syncView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.feed_app_bar)
        toolbar = view.findViewById(R.id.feed_tool_bar)
        jumpList = view.findViewById(R.id.jump_list)
        jumpCount = view.findViewById(R.id.feed_jumps_count)
        freefallTime = view.findViewById(R.id.feed_freefall_time)
        syncView = view.findViewById(R.id.feed_sync)
        // Attached before observing, so the first state delivered already reaches a list with an
        // adapter.
        controller.attachToRecyclerView(jumpList)
        viewModel.state.observe(viewLifecycleOwner, Observer {
            controller.onWidgetsUpdated(it.widgets)
            jumpCount.text = it.jumpsCount
            freefallTime.text = it.freefallTime
            // INVISIBLE keeps the indicator's space, so the header layout does not shift when sync
            // toggles.
            syncView.visibility = if (it.showSync) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        })
        viewModel.action.observe(viewLifecycleOwner, Observer {
            // Only OpenJump is acted on here; any other action is ignored.
            when (val action = it.getContentIfNotHandled()) {
                is UIAction.OpenJump -> openJump(action.jumpId)
                else -> {}
            }
        })
        initToolbar()
    }

    private fun openJump(jumpId: String) {
        startActivityBackSwipe(
            JumpActivity.createIntent(requireContext(), jumpId)
        )
    }

    private fun initToolbar() {
        setHasOptionsMenu(true)
        setSupportActionBar(toolbar)
    }

    /**
     * Set in onCreateOptionsMenu. onOptionsItemSelected compares against this item, so the menu
     * must be created before any selection arrives.
     */
    private lateinit var addJumpMenuItem: MenuItem

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feed_menu, menu)
        addJumpMenuItem = menu.findItem(R.id.add_jump)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item) {
            addJumpMenuItem -> {
                openJumpEdit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the top inset is applied, as padding on the app bar, keeping the toolbar below the
     * status bar. The other insets are ignored here.
     */
    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appBar.updatePaddingRelative(top = top)
    }

    private fun openJumpEdit() {
        startActivityBackSwipeForResult(
            EditJumpActivity.createIntent(
                requireContext(),
                EditJumpConfig.NewJump(true)
            ),
            EDIT_JUMP_REQUEST_CODE
        )
    }

    override fun onStart() {
        super.onStart()
        viewModel.updateFeed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            EDIT_JUMP_REQUEST_CODE -> {
                // A cancelled edit leaves the feed as it is; only RESULT_OK starts a sync.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.syncJumps()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
