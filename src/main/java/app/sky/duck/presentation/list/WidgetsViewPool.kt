/*
 * A RecycledViewPool tied to the activity lifecycle that prefetches view holders. On ON_CREATE it
 * sets a capacity for each widget view type, and each capacity call also asks ViewHolderCreator to
 * build that many holders using the activity's widgets factory and a coroutine scope. Finished
 * holders come back through onViewHolderCreated and are stored in the pool, ready for an adapter
 * to reuse. On ON_DESTROY the scope is closed and every cached holder is dropped.
 */
package app.sky.duck.presentation.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.presentation.list.prefetch.OnViewHolderCreatedListener
import app.sky.duck.presentation.list.prefetch.ViewHolderCreator
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.ui.core.CoreActivity
import app.sky.duck.util.CloseableCoroutineScope

class WidgetsViewPool(
    activity: CoreActivity
) : RecyclerView.RecycledViewPool(),
    LifecycleObserver,
    OnViewHolderCreatedListener {

    /**
     * Owned by the pool, handed to the creator, and closed in clearViews.
     */
    private val scope = CloseableCoroutineScope()

    /**
     * Property initializers run before the init block, so the creator exists by the time prepare's
     * setMaxRecycledViews calls reach it.
     */
    private val viewHolderCreator = ViewHolderCreator(
        activity,
        activity.getWidgetsFactory(),
        this,
        scope
    )

    init {
        // A late-added observer still receives the lifecycle events it missed, so `prepare` runs
        // even if the activity is already created.
        activity.lifecycle.addObserver(this)
    }

    // Pool sizes per widget view type; each call also prefetches view holders
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun prepare() {
        // Each max is also the count passed to the creator, so 60 here requests 60 category icon
        // holders up front.
        setMaxRecycledViews(Widgets.CATEGORY_ICON, 60)
        setMaxRecycledViews(Widgets.FULLSCREEN_LOADING, 1)
        setMaxRecycledViews(Widgets.EMPTY_FEED, 1)
        setMaxRecycledViews(Widgets.TITLE, 15)
        setMaxRecycledViews(Widgets.SUBTITLE, 15)
        setMaxRecycledViews(Widgets.JUMP, 15)
        setMaxRecycledViews(Widgets.LIST_BUTTON, 10)
        setMaxRecycledViews(Widgets.CENTRED_ONE_LINE_TEXT, 1)
        setMaxRecycledViews(Widgets.START_RECORDING, 1)
        setMaxRecycledViews(Widgets.STOP_RECORDING, 1)
        setMaxRecycledViews(Widgets.ONE_LINE_SEARCH_RESULT, 15)
        setMaxRecycledViews(Widgets.TWO_LINES_SEARCH_RESULT, 15)
        setMaxRecycledViews(Widgets.JUMP_INFO_ROW, 8)
        setMaxRecycledViews(Widgets.JUMP_STATS_TITLE, 1)
        setMaxRecycledViews(Widgets.JUMP_STATS_ROW, 6)
        setMaxRecycledViews(Widgets.SECONDARY_BUTTON, 4)
        setMaxRecycledViews(Widgets.TEXT_BUTTON, 4)
        setMaxRecycledViews(Widgets.WARNING, 1)
        setMaxRecycledViews(Widgets.ICONS, 1)
        setMaxRecycledViews(Widgets.ICON_CATEGORY, 5)
        setMaxRecycledViews(Widgets.EDIT_FIELD, 10)
        setMaxRecycledViews(Widgets.CATEGORY_FIELD, 1)
        setMaxRecycledViews(Widgets.SECONDARY_TITLE, 4)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearViews() {
        // The scope is closed first, then every cached holder is removed.
        scope.close()
        clear()
    }

    override fun onViewHolderCreated(viewHolder: WidgetViewHolder) {
        // RecycledViewPool discards a holder whose type is already at its max, so prefetched
        // holders beyond the limit are lost.
        putRecycledView(viewHolder)
    }

    override fun clear() {
        super.clear()
    }

    override fun setMaxRecycledViews(viewType: Int, max: Int) {
        // The limit is set before prefetching starts. Otherwise holders would arrive under the
        // pool's default limit of 5, and CATEGORY_ICON would keep only 5 of its 60.
        super.setMaxRecycledViews(viewType, max)
        // The pool passes itself as the listener, so created holders flow back into
        // onViewHolderCreated.
        viewHolderCreator.createViewHolder(viewType, max, this)
    }
}
