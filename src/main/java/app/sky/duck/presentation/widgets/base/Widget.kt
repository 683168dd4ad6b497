/*
 * Base list item model with identity and content comparisons and an optional change payload.
 */
package app.sky.duck.presentation.widgets.base

abstract class Widget {

    abstract fun isSame(other: Widget): Boolean

    abstract fun isSameContent(other: Widget): Boolean

    open fun createPayload(other: Widget): Any? = null

    companion object {
        val REUSE_PAYLOAD: Any = Any()
    }
}
