package dranovel.data.repository.recording

import android.app.Application
import app.tracker.Measurement.MeasurementAltitude
import app.tracker.Measurement.MeasurementBattery
import app.tracker.Measurement.MeasurementGPS
import app.tracker.Measurement.MeasurementMotion
import dranovel.api.crc.Crc
import dranovel.core.config.Config
import dranovel.core.debug.Debug
import dranovel.data.data.proto.RawTrack
import dranovel.data.mapper.recording.AltitudeEventMapper
import dranovel.data.mapper.recording.BatteryEventMapper
import dranovel.data.mapper.recording.GPSEventMapper
import dranovel.data.mapper.recording.MotionEventMapper
import dranovel.data.repository.base.BaseRepository
import dranovel.data.repository.recording.jump.cache.JumpCache
import dranovel.proto.TrackRaw
import dranovel.proto.TrackRaw.TrackRawEvent

/**
 * Maps tracker measurements to events and buffers them in jumpCache. Later it builds a raw track
 * from the cached file.
 */
class RecordingRepository(
    private val application: Application,
    private val jumpCache: JumpCache,
    private val altitudeEventMapper: AltitudeEventMapper,
    private val motionEventMapper: MotionEventMapper,
    private val gpsEventMapper: GPSEventMapper,
    private val batteryEventMapper: BatteryEventMapper,
    private val config: Config,
    crc: Crc,
    debug: Debug,
) : BaseRepository(crc, debug) {

    fun addBatteryEvent(measurement: MeasurementBattery) {
    }

    fun addAltitudeEvent(measurement: MeasurementAltitude) {
        val event = altitudeEventMapper.map(measurement)
        jumpCache.putAltitudeEvent(event)
    }

    fun addMotionEvent(measurement: MeasurementMotion) {
        val event = motionEventMapper.map(measurement)
        jumpCache.putMotionEvent(event)
    }

    fun addGPSEvent(measurement: MeasurementGPS) {
        val event = gpsEventMapper.map(measurement)
        jumpCache.putGPSEvent(event)
    }

    suspend fun clear() {
        jumpCache.clear()
    }

    suspend fun hasUnsavedJump() : Boolean {
        // A jump counts as unsaved for as long as its cache file exists.
        return jumpCache.isCacheFileExists()
    }

    suspend fun getRawTrack(
        deviceName: String?,
        deviceManufacturer: String?,
        osName: String?,
        email: String?,
        hasAltimeter: Boolean,
        hasMagnetometer: Boolean,
    ): RawTrack? {
        val protoEvents = jumpCache.readEventsFromFile()
        // Returns null if nothing was read from the cache, or if cropping finds no track.
        val validatedEventsList = if (config.shouldCropTrack()) {
            protoEvents?.cropTrackToMinMax()
        } else {
            protoEvents
        } ?: return null



        return TrackRaw.TrackRawProto.newBuilder().apply {
            addAllEvents(validatedEventsList)
            // The this@apply qualifier is needed because several parameters share names with
            // builder properties. Unqualified names would resolve to the parameters. Proto strings
            // take no null, and an empty one is the unset value.
            this@apply.deviceModel = deviceName ?: ""
            this@apply.deviceManufacturer = deviceManufacturer ?: ""
            this@apply.os = osName ?: ""
            this@apply.email = email ?: ""

            this@apply.hasAltimeter = hasAltimeter
            this@apply.hasMagnetometer = hasMagnetometer
        }.build().let {
            RawTrack(it)
        }
    }

    /**
     * Keeps events from more than 60 eventDate units before the highest altitude to more than 60
     * after the lowest altitude that follows it. Example: a max at 100 and a min at 300 give a
     * slice from the last altitude event before 40 to the first one after 360.
     */
    private suspend fun List<TrackRawEvent>.cropTrackToMinMax(): List<TrackRawEvent>? {
        // можно не считать трек меньше 2х элементов
        if (this.size < 2) return null

        var maxAltitudeValue: Double? = null
        var minAltitudeValue: Double? = null
        // The defaults apply when no altitude event is found. Max stays at 0, and min stays at the
        // last index if nothing follows the max.
        var maxAltitudeIndex = 0
        var minAltitudeIndex = this.lastIndex
        var trackStartIndex = 0
        var trackEndIndex = this.lastIndex

        // ищем максимальное значение высоты по всему треку и запоминаем его индекс
        this.forEachIndexed { index, event ->
            if (event.hasAltitudeEvent() && (maxAltitudeValue == null || event.altitudeEvent.altitude > maxAltitudeValue!!)) {
                // The strict comparison keeps the earliest index when several events share the
                // maximum.
                maxAltitudeValue = event.altitudeEvent.altitude
                maxAltitudeIndex = index
            }
        }

        // после максимума ищем минимальное значение высоты и запоминаем его индекс
        for (index in maxAltitudeIndex until this.size) {
            val event = this[index]
            // The search starts at the maximum itself, so the minimum index is never before the
            // maximum index.
            if (event.hasAltitudeEvent() && (minAltitudeValue == null || event.altitudeEvent.altitude < minAltitudeValue!!)) {
                minAltitudeValue = event.altitudeEvent.altitude
                minAltitudeIndex = index
            }
        }

        // мы перебираем в обратном порядке от точки максимума и ищем событие,
        // время которого раньше времени максимума более чем на 60 секунд,
        // его считаем началом трека
        for (index in maxAltitudeIndex downTo 0) {
            // Reaching the first event makes it the start, with no time check.
            if (index == 0) {
                trackStartIndex = 0
                break // если дошли до начала списка событий, то начало трека = 0
            }
            if (this[index].hasAltitudeEvent() &&
                this[maxAltitudeIndex].altitudeEvent.eventDate - this[index].altitudeEvent.eventDate > 60
            ) {
                trackStartIndex  = index
                break
            }
        }


        // от точки минимума идём вперёд и ищем событие, время которого
        // позже времени минимума более чем на 60 секунд, его считаем концом трека
        for (index in minAltitudeIndex until this.size) {
            // нельзя выходить за границы списка
            if (index == this.size - 1) {
                // Reaching the last event makes it the end, even if it is within 60 of the
                // minimum.
                trackEndIndex = this.size - 1
                break // если дошли до конца списка событий то конец трека = размер - 1
            }
            if (this[index].hasAltitudeEvent() && this[index].altitudeEvent.eventDate - this[minAltitudeIndex].altitudeEvent.eventDate > 60) {
                trackEndIndex = index
                break
            }
        }

        // если конечная точка не больше стартовой, то у нас нет трека
        if (trackEndIndex <= trackStartIndex) return null

        // The range is inclusive, so both boundary events are kept.
        return this.slice(trackStartIndex..trackEndIndex)
    }

    override fun onLowMemory() {}
}
