/*
 * Connects a widget list to a RecyclerView. The adapter builds items from the shared view pool and
 * factory, and item actions go through a DefaultCallbackManager to the caller's callback. Each
 * attachToRecyclerView call adds the decoration again, so call it once per view. After that, send
 * each new list to onWidgetsUpdated.
 */
package app.sky.duck.presentation

import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.DefaultCallbackManager
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsListAdapter
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.presentation.widgets.base.Widget

class RecyclerViewBasedController(
    callback: ActionCallback,
    private val viewPool: WidgetsViewPool,
    private val factory: WidgetsFactory,
    private val itemDecoration: WidgetItemDecoration,
    private val disableAnimation: Boolean = false,
) {

    private val callbackManager = DefaultCallbackManager(callback)

    private val adapter = WidgetsListAdapter(viewPool, factory)

    init {
        adapter.callbackManager = callbackManager
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(itemDecoration)

        // The pool given to the adapter also becomes this view's recycled pool.
        recyclerView.setRecycledViewPool(viewPool)
        if (disableAnimation) {
            recyclerView.itemAnimator = null
        }
        // Keeps up to five detached views ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize(5)
    }

    fun onWidgetsUpdated(widgets: List<Widget>) { adapter.widgets = widgets }

}
