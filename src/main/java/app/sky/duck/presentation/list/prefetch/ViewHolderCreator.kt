/*
 * Builds widget view holders ahead of time in a coroutine and hands each finished one to a
 * listener on the main thread. Each createViewHolder call launches one job on the given scope.
 * That job asks the factory for up to count holders, using a detached FrameLayout as their parent,
 * and forwards each through postViewHolder.
 */
package app.sky.duck.presentation.list.prefetch

import android.content.Context
import android.widget.FrameLayout
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.presentation.list.exception.UnknownViewTypeException
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ViewHolderCreator(
    private val context: Context,
    val widgetsFactory: WidgetsFactory,
    private val listener: OnViewHolderCreatedListener,
    val scope: CoroutineScope
) {

    /**
     * Detached parent handed to the factory for every holder this creator builds.
     */
    private val fakeParent: FrameLayout = FrameLayout(context)

    /**
     * A count of zero or less runs no iterations; failed creations are skipped, so fewer than
     * count holders may arrive.
     */
    fun createViewHolder(viewType: Int, count: Int, viewPool: WidgetsViewPool): Job {
        return scope.launch {
            for (i in 0 until count) {
                val viewHolder = try {
                    widgetsFactory.createViewHolder(fakeParent, viewType, viewPool)
                } catch (e: UnknownViewTypeException) {
                    throw e
                } catch (e: Exception) {
                    // In case of uncaught error during view creation, there is nothing we can do
                    e.printStackTrace()
                    continue
                }
                postViewHolder(viewHolder)
            }
        }
    }

    private suspend fun postViewHolder(viewHolder: WidgetViewHolder) {
        // The listener runs on the main dispatcher, whatever dispatcher the scope uses for
        // creation.
        withContext(Dispatchers.Main) {
            listener.onViewHolderCreated(viewHolder)
        }
    }
}
