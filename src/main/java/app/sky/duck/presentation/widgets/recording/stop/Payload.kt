/*
 * Flags marking which stop-recording widget texts changed between two states.
 */
package app.sky.duck.presentation.widgets.recording.stop

data class Payload(
    val updateTime: Boolean,
    val updateAltitude: Boolean,
    val updateTitle: Boolean
)
