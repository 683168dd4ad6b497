/*
 * Contract with two calls that start and stop a recording service.
 */
package dranovel.core.recording

interface RecordingServiceController {

    fun startService()

    fun stopService()

}
