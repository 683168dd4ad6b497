/*
 * Builds the app's domain-layer objects by wiring repositories and shared services taken from a
 * CoreModule and a DataModule. Objects come in three lifetimes: lazy properties build one instance
 * on first read and keep it, getter properties build a new instance on every read, and the two
 * functions build a new instance per call from caller-supplied input. All draft-jump code shares
 * one DraftJumpMapper created with the module. Reading syncInteractor first also builds the cached
 * IconCache it depends on.
 */
package app.sky.duck.di.modules

import dranovel.data.data.edit.EditJumpConfig
import dranovel.domain.edit.icons.SelectIconsInteractor
import dranovel.domain.edit.jump.EditJumpInteractor
import dranovel.domain.edit.jump.draft.DraftJumpFactory
import dranovel.domain.edit.jump.draft.DraftJumpMapper
import dranovel.domain.feed.FeedInteractor
import dranovel.domain.feedback.FeedbackInteractor
import dranovel.domain.icons.IconCache
import dranovel.domain.jump.JumpDetailsInteractor
import dranovel.domain.launcher.LauncherInteractor
import dranovel.domain.other.OtherInteractor
import dranovel.domain.profile.ProfileInteractor
import dranovel.domain.recording.RecordingInteractor
import dranovel.domain.search.SearchInteractor
import dranovel.domain.show3d.Show3DInteractor
import dranovel.domain.sync.SyncInteractor

/**
 * Holds only the two source modules; their properties are read when each domain object is first
 * constructed, not when this module is created.
 */
class DomainModule(private val coreModule: CoreModule, private val dataModule: DataModule) {
    /**
     * Created eagerly and never replaced, so every DraftJumpFactory and every EditJumpInteractor
     * built here receives this same mapper instance.
     */
    private val draftJumpMapper = DraftJumpMapper()

    /**
     * Built once on first read, then cached for the module's lifetime; LazyThreadSafetyMode.NONE
     * skips locking, so simultaneous first reads from several threads could run the initializer
     * more than once.
     */
    val iconCache: IconCache by lazy(LazyThreadSafetyMode.NONE) {
        IconCache(
            iconCacheRepository = dataModule.iconCacheRepository,
            iconRepository = dataModule.iconRepository,
            debug = coreModule.debug
        )
    }

    val launcherInteractor: LauncherInteractor by lazy(LazyThreadSafetyMode.NONE) {
        LauncherInteractor(
            syncManager = coreModule.syncManager,
            debug = coreModule.debug
        )
    }

    val feedInteractor: FeedInteractor by lazy(LazyThreadSafetyMode.NONE) {
        FeedInteractor(
            jumpRepository = dataModule.jumpRepository,
            dropzoneRepository = dataModule.dropzoneRepository,
            iconRepository = dataModule.iconRepository,
            syncManager = coreModule.syncManager,
            debug = coreModule.debug
        )
    }

    val recordingInteractor: RecordingInteractor by lazy(LazyThreadSafetyMode.NONE) {
        RecordingInteractor(
            session = dataModule.measurementSession,
            recordingRepository = dataModule.recordingRepository,
            syncManager = coreModule.syncManager,
            debug = coreModule.debug
        )
    }

    /**
     * Passes the cached iconCache property, so the first read of syncInteractor also builds the
     * IconCache if nothing has read it yet, and both share that one instance.
     */
    val syncInteractor: SyncInteractor by lazy(LazyThreadSafetyMode.NONE) {
        SyncInteractor(
            userRepository = dataModule.userRepository,
            configRepository = dataModule.configRepository,
            aircraftRepository = dataModule.aircraftRepository,
            canopyRepository = dataModule.canopyRepository,
            wingsuitRepository = dataModule.wingsuitRepository,
            countryRepository = dataModule.countryRepository,
            dropzoneRepository = dataModule.dropzoneRepository,
            jumpIconRepository = dataModule.jumpIconRepository,
            iconRepository = dataModule.iconRepository,
            jumpRepository = dataModule.jumpRepository,
            syncRepository = dataModule.syncRepository,
            trackStorage = dataModule.tracksStorage,
            iconCache = iconCache,
            debug = coreModule.debug
        )
    }

    val jumpDetailsInteractor: JumpDetailsInteractor by lazy(LazyThreadSafetyMode.NONE) {
        JumpDetailsInteractor(
            jumpRepository = dataModule.jumpRepository,
            dropzoneRepository = dataModule.dropzoneRepository,
            improveTrackRepository = dataModule.improveTrackRepository,
            iconRepository = dataModule.iconRepository,
        )
    }

    val otherInteractor: OtherInteractor by lazy(LazyThreadSafetyMode.NONE) {
        OtherInteractor()
    }

    val searchInteractor: SearchInteractor by lazy(LazyThreadSafetyMode.NONE) {
        SearchInteractor(
            aircraftRepository = dataModule.aircraftRepository,
            canopyRepository = dataModule.canopyRepository,
            countryRepository = dataModule.countryRepository,
            dropzoneRepository = dataModule.dropzoneRepository,
            wingsuitRepository = dataModule.wingsuitRepository,
            locationRepository = dataModule.locationRepository
        )
    }

    /**
     * A custom getter with no backing field, so each read builds a new ProfileInteractor; callers
     * needing one stable instance must keep the reference themselves.
     */
    val profileInteractor: ProfileInteractor
        get() = ProfileInteractor(
            jumpRepository = dataModule.jumpRepository,
            dropzoneRepository = dataModule.dropzoneRepository,
            iconRepository = dataModule.iconRepository
        )

    /**
     * Each read yields a new factory, but every factory wraps the same shared draftJumpMapper.
     */
    private val draftJumpFactory: DraftJumpFactory
        get() = DraftJumpFactory(
            jumpRepository = dataModule.jumpRepository,
            mapper = draftJumpMapper
        )

    /**
     * Returns a new interactor per call because config varies by caller; draftJumpFactory is read
     * once here, giving this interactor its own factory while factory and interactor still use one
     * mapper.
     */
    fun editJumpInteractor(config: EditJumpConfig): EditJumpInteractor {
        return EditJumpInteractor(
            recordingRepository = dataModule.recordingRepository,
            dropzoneRepository = dataModule.dropzoneRepository,
            aircraftRepository = dataModule.aircraftRepository,
            canopyRepository = dataModule.canopyRepository,
            wingsuitRepository = dataModule.wingsuitRepository,
            jumpRepository = dataModule.jumpRepository,
            deviceRepository = dataModule.deviceRepository,
            userRepository = dataModule.userRepository,
            improveTrackRepository = dataModule.improveTrackRepository,
            iconRepository = dataModule.iconRepository,
            trackStorage = dataModule.tracksStorage,
            dispatcher = coreModule.editJumpDispatcher,
            factory = draftJumpFactory,
            mapper = draftJumpMapper,
            config = config,
        )
    }

    /**
     * Rebuilt on each read like profileInteractor, with only the user repository.
     */
    val feedbackInteractor: FeedbackInteractor
        get() = FeedbackInteractor(
            userRepository = dataModule.userRepository
        )

    /**
     * A new dependency-free instance on each read.
     */
    val show3dInteractor: Show3DInteractor
        get() = Show3DInteractor()

    /**
     * Returns a new interactor per call, handing the caller's array straight to the constructor
     * without copying it in this function.
     */
    fun selectIconsInteractor(initialIcons: Array<String>): SelectIconsInteractor {
        return SelectIconsInteractor(
            jumpIconRepository = dataModule.jumpIconRepository,
            initialIcons = initialIcons
        )
    }
}
