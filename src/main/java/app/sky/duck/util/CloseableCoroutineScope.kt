/*
 * Coroutine scope on the default dispatcher that close() cancels; the supervisor job keeps one
 * child's failure from cancelling its siblings.
 */
package app.sky.duck.util

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CloseableCoroutineScope : CoroutineScope, Closeable {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    override fun close() {
        coroutineContext.cancel()
    }
}
