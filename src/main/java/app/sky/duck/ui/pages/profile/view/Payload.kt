/*
 * Marks which of a summary row's two texts changed.
 */
package app.sky.duck.ui.pages.profile.view

internal data class Payload(val updateValue: Boolean, val updateDescription: Boolean)
