/*
 * Sealed set of change descriptors; every variant carries image and text flags, and two add a
 * selector or counter flag.
 */
package app.sky.duck.presentation.widgets.icon.single

sealed class Payload {
    data class Simple(
        val updateImage: Boolean,
        val updateText: Boolean
    ) : Payload()

    data class Selectable(
        val updateImage: Boolean,
        val updateText: Boolean,
        val updateSelector: Boolean
    ) : Payload()

    data class Counter(
        val updateImage: Boolean,
        val updateText: Boolean,
        val updateCounter: Boolean
    ) : Payload()
}
