/*
 * Builds and holds the app's data layer: storage, mappers and repositories wired from the
 * Application and the CoreModule's dispatcher, config and debug flag. The Crc, cache, database,
 * DAO for jumps and most mappers are created at construction and shared. Each repository is built
 * lazily on first read from these shared parts. The eager properties initialize top to bottom, so
 * anything they use must be declared above them, while the lazy ones may refer to properties
 * declared further down.
 */
package app.sky.duck.di.modules

import android.app.Application
import app.sky.duck.R
import app.tracker.MeasurementSession
import dranovel.api.DranovelApiFactory
import dranovel.api.crc.Crc
import dranovel.data.mapper.config.AircraftMapper
import dranovel.data.mapper.config.CanopyMapper
import dranovel.data.mapper.config.ConfigDataMapper
import dranovel.data.mapper.config.CountryMapper
import dranovel.data.mapper.config.DropzoneMapper
import dranovel.data.mapper.config.IconMapper
import dranovel.data.mapper.config.JumpIconMapper
import dranovel.data.mapper.config.WingsuitMapper
import dranovel.data.mapper.jump.JumpMapper
import dranovel.data.mapper.jump.JumpSignatureMapper
import dranovel.data.mapper.jump.JumpTypeMapper
import dranovel.data.mapper.proto.OneWayProtoJumpMapper
import dranovel.data.mapper.proto.ProtoJumpSignatureMapper
import dranovel.data.mapper.proto.ProtoJumpTypeMapper
import dranovel.data.mapper.proto.stats.ImproveTrackJumpSectionStatsMapper
import dranovel.data.mapper.proto.stats.ImprovedTrackStatsMapper
import dranovel.data.mapper.recording.AltitudeEventMapper
import dranovel.data.mapper.recording.BatteryEventMapper
import dranovel.data.mapper.recording.GPSEventMapper
import dranovel.data.mapper.recording.MotionEventMapper
import dranovel.data.repository.config.AircraftRepository
import dranovel.data.repository.config.CanopyRepository
import dranovel.data.repository.config.ConfigRepository
import dranovel.data.repository.config.CountryRepository
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.config.JumpIconRepository
import dranovel.data.repository.config.WingsuitRepository
import dranovel.data.repository.device.DeviceRepository
import dranovel.data.repository.icons.IconCacheRepository
import dranovel.data.repository.improve.ImproveTrackRepository
import dranovel.data.repository.jump.JumpRepository
import dranovel.data.repository.location.LocationRepository
import dranovel.data.repository.recording.RecordingRepository
import dranovel.data.repository.recording.jump.cache.JumpCache
import dranovel.data.repository.sync.SyncRepository
import dranovel.data.repository.user.UserRepository
import dranovel.data.storage.TracksStorage
import dranovel.db.DB
import dranovel.db.dao.AircraftDao
import dranovel.db.dao.CanopyDao
import dranovel.db.dao.CountryDao
import dranovel.db.dao.DropzoneDao
import dranovel.db.dao.IconDao
import dranovel.db.dao.JumpDao
import dranovel.db.dao.JumpIconDao
import dranovel.db.dao.WingsuitDao

class DataModule(application: Application, coreModule: CoreModule) {
    /**
     * Built from two string resources, this one Crc instance is handed to the sync, jump, user,
     * config and recording repositories.
     */
    private val crc = Crc(
        application.getString(R.string.crc_start),
        application.getString(R.string.crc_end),
    )
    /**
     * Created eagerly although only recordingRepository uses it; it runs on the core module's
     * cache dispatcher.
     */
    private val jumpCache = JumpCache(application, coreModule.cacheDispatcher, coreModule.debug)
    /**
     * Every DAO in this module wraps this single DB, and it must stay above jumpDao because eager
     * initializers run in declaration order.
     */
    private val db = DB(application)
    private val jumpDao = JumpDao(db, coreModule.debug)
    private val jumpTypeMapper = JumpTypeMapper()
    private val jumpSignatureMapper = JumpSignatureMapper()
    /**
     * Composed from the two mappers above, so it must be declared after them.
     */
    private val jumpMapper = JumpMapper(jumpSignatureMapper, jumpTypeMapper)
    private val protoJumpTypeMapper = ProtoJumpTypeMapper()
    private val protoJumpSignatureMapper = ProtoJumpSignatureMapper()

    // config
    private val aircraftMapper = AircraftMapper()
    private val canopyMapper = CanopyMapper()
    private val countryMapper = CountryMapper()
    private val dropzoneMapper = DropzoneMapper()
    private val wingsuitMapper = WingsuitMapper()
    private val iconMapper = IconMapper()
    /**
     * Shares the same iconMapper instance that iconRepository uses.
     */
    private val jumpIconMapper = JumpIconMapper(iconMapper)
    private val jumpSectionStatsMapper = ImproveTrackJumpSectionStatsMapper()
    /**
     * Wraps the section stats mapper and is used only by improveTrackRepository.
     */
    private val jumpStatsMapper = ImprovedTrackStatsMapper(jumpSectionStatsMapper)
    /**
     * Default lazy mode synchronizes creation; the factory's create() is then called separately by
     * the sync, user and config repositories.
     */
    private val apiFactory by lazy { DranovelApiFactory(coreModule.debug) }

    /**
     * LazyThreadSafetyMode.NONE does no locking on first access, unlike the default mode; this
     * storage is shared by syncRepository's mapper and jumpRepository.
     */
    val tracksStorage by lazy(mode = LazyThreadSafetyMode.NONE) { TracksStorage(application, coreModule.debug) }
    val syncRepository by lazy {
        // The OneWayProtoJumpMapper is built inline rather than kept as a field, so only this
        // repository holds it, though it reuses the shared proto mappers and tracksStorage.
        SyncRepository(
            application,
            apiFactory.create(),
            OneWayProtoJumpMapper(
                tracksStorage,
                protoJumpTypeMapper,
                protoJumpSignatureMapper
            ),
            crc,
            coreModule.debug
        )
    }
    /**
     * Receives the same proto signature and type mappers as the sync repository's mapper, along
     * with the Room-side jumpMapper.
     */
    val jumpRepository by lazy {
        JumpRepository(
            application,
            jumpDao,
            jumpMapper,
            protoJumpSignatureMapper,
            protoJumpTypeMapper,
            tracksStorage,
            crc,
            coreModule.debug
        )
    }
    val userRepository by lazy {
        UserRepository(
            application,
            apiFactory.create(),
            application.getString(R.string.account_type),
            crc,
            coreModule.debug
        )
    }

    /**
     * ConfigDataMapper is created inline and is not shared with any other repository.
     */
    val configRepository by lazy {
        ConfigRepository(
            application,
            apiFactory.create(),
            ConfigDataMapper(),
            crc,
            coreModule.debug
        )
    }
    /**
     * Each config repository creates its own DAO on first access, all over the shared db and
     * reusing the eager mapper fields.
     */
    val aircraftRepository by lazy {
        AircraftRepository(
            AircraftDao(db, coreModule.debug),
            aircraftMapper
        )
    }
    val canopyRepository by lazy {
        CanopyRepository(
            CanopyDao(db, coreModule.debug),
            canopyMapper
        )
    }
    val wingsuitRepository by lazy {
        WingsuitRepository(
            WingsuitDao(db, coreModule.debug),
            wingsuitMapper
        )
    }
    val countryRepository by lazy {
        CountryRepository(
            CountryDao(
                db,
                coreModule.debug
            ), countryMapper
        )
    }
    val dropzoneRepository by lazy {
        DropzoneRepository(
            DropzoneDao(db, coreModule.debug),
            dropzoneMapper
        )
    }
    val jumpIconRepository by lazy(LazyThreadSafetyMode.NONE) {
        JumpIconRepository(
            JumpIconDao(db, coreModule.debug),
            jumpIconMapper
        )
    }
    val iconRepository by lazy(LazyThreadSafetyMode.NONE) {
        IconRepository(
            IconDao(db, coreModule.debug),
            iconMapper
        )
    }

    /**
     * Reads measurementSession, which is declared further down; that works only because both are
     * lazy, so first reading deviceRepository also constructs the session.
     */
    val deviceRepository by lazy(LazyThreadSafetyMode.NONE) {
        DeviceRepository(
            application,
            measurementSession
        )
    }
    val improveTrackRepository by lazy(LazyThreadSafetyMode.NONE) {
        ImproveTrackRepository(
            jumpStatsMapper,
            coreModule.debug
        )
    }
    /**
     * Default synchronized lazy, so the session is created once even if deviceRepository and other
     * callers reach it together.
     */
    val measurementSession by lazy { MeasurementSession(application, coreModule.debug) }

    /**
     * These four event mappers are first built when recordingRepository is first read.
     */
    private val altitudeEventMapper by lazy { AltitudeEventMapper() }
    private val motionEventMapper by lazy { MotionEventMapper() }
    private val batteryEventMapper by lazy { BatteryEventMapper() }
    private val gpsEventMapper by lazy { GPSEventMapper() }
    /**
     * Combines the eager jumpCache, the four event mappers, the core module's config and the
     * shared Crc.
     */
    val recordingRepository by lazy {
        RecordingRepository(
            application,
            jumpCache,
            altitudeEventMapper,
            motionEventMapper,
            gpsEventMapper,
            batteryEventMapper,
            coreModule.config,
            crc,
            coreModule.debug,
        )
    }

    /**
     * Depends only on the Application and the debug flag, not on the database or the API.
     */
    val locationRepository by lazy(LazyThreadSafetyMode.NONE) {
        LocationRepository(application, coreModule.debug)
    }

    /**
     * Also needs only the Application and the debug flag; it is separate from iconRepository,
     * which reads icons through IconDao.
     */
    val iconCacheRepository by lazy(LazyThreadSafetyMode.NONE) {
        IconCacheRepository(application, coreModule.debug)
    }
}
