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

    private val scope = CloseableCoroutineScope()

    private val viewHolderCreator = ViewHolderCreator(
        activity,
        activity.getWidgetsFactory(),
        this,
        scope
    )

    init {
        // A late-added observer still receives the lifecycle events it missed, so `preapare` runs
        // even if the activity is already created.
        activity.lifecycle.addObserver(this)
    }

    // Pool sizes per widget view type; each call also prefetches view holders
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun preapare() {
        // Each cap here also sets how many holders of that type are prefetched.
        setMaxRecycledViews(1651, 60)
        setMaxRecycledViews(2031, 1)
        setMaxRecycledViews(2032, 1)
        setMaxRecycledViews(2033, 15)
        setMaxRecycledViews(2034, 15)
        setMaxRecycledViews(2035, 15)
        setMaxRecycledViews(2036, 10)
        setMaxRecycledViews(2037, 1)
        setMaxRecycledViews(2038, 1)
        setMaxRecycledViews(2039, 1)
        setMaxRecycledViews(2040, 15)
        setMaxRecycledViews(2041, 15)
        setMaxRecycledViews(2042, 8)
        setMaxRecycledViews(2043, 1)
        setMaxRecycledViews(2044, 6)
        setMaxRecycledViews(2045, 4)
        setMaxRecycledViews(2047, 4)
        setMaxRecycledViews(2046, 1)
        setMaxRecycledViews(2048, 1)
        setMaxRecycledViews(2049, 5)
        setMaxRecycledViews(2050, 10)
        setMaxRecycledViews(2052, 1)
        setMaxRecycledViews(2053, 4)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearViews() {
        // Closing the scope first stops holder creation started in it, so the pool is not refilled
        // after it is cleared.
        scope.close()
        clear()
    }

    override fun onViewHolderCreated(viewHolder: WidgetViewHolder) {
        // `putRecycledView` discards the holder if that type's pool is already at its cap.
        putRecycledView(viewHolder)
    }

    override fun clear() {
        super.clear()
    }

    override fun setMaxRecycledViews(viewType: Int, max: Int) {
        // The cap must be set before prefetching. Otherwise created holders are checked against
        // the old cap and may be discarded.
        super.setMaxRecycledViews(viewType, max)
        viewHolderCreator.createViewHolder(viewType, max, this)
    }
}
