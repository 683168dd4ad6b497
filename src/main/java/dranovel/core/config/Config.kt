/*
 * Contract for a config source offering a track-crop flag and a fetch trigger.
 */
package dranovel.core.config

interface Config {

    fun shouldCropTrack(): Boolean

    fun fetch()

}
