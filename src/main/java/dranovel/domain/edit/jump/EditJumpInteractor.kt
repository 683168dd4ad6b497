/*
 * Keeps one mutable draft jump, lets callers edit it, and saves or discards it through the
 * repositories. getCurrentState must run first because it creates the draft from the factory. Each
 * setter then changes the draft on the dispatcher and posts a freshly built EditJumpState.Edit to
 * the listener. The draft is built from the config passed to getCurrentState, while the field
 * layout and the save or delete path follow the config given to the constructor. Saving maps the
 * draft and inserts it; a recorded new jump also builds, improves and stores its track before the
 * recording is cleared.
 */
package dranovel.domain.edit.jump

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import dranovel.core.timestamp
import dranovel.data.data.config.dict.Icon
import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.edit.EditJumpState
import dranovel.data.data.edit.JumpCompleteResult
import dranovel.data.data.edit.field.EditField
import dranovel.data.data.jump.JumpType
import dranovel.data.repository.config.AircraftRepository
import dranovel.data.repository.config.CanopyRepository
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.config.WingsuitRepository
import dranovel.data.repository.device.DeviceRepository
import dranovel.data.repository.improve.ImproveTrackRepository
import dranovel.data.repository.jump.JumpRepository
import dranovel.data.repository.recording.RecordingRepository
import dranovel.data.repository.user.UserRepository
import dranovel.data.storage.TracksStorage
import dranovel.domain.edit.jump.draft.DraftJump
import dranovel.domain.edit.jump.draft.DraftJumpFactory
import dranovel.domain.edit.jump.draft.DraftJumpMapper

class EditJumpInteractor(
    private val recordingRepository: RecordingRepository,
    private val dropzoneRepository: DropzoneRepository,
    private val aircraftRepository: AircraftRepository,
    private val canopyRepository: CanopyRepository,
    private val wingsuitRepository: WingsuitRepository,
    private val jumpRepository: JumpRepository,
    private val deviceRepository: DeviceRepository,
    private val userRepository: UserRepository,
    private val improveTrackRepository: ImproveTrackRepository,
    private val iconRepository: IconRepository,
    private val trackStorage: TracksStorage,
    private val dispatcher: CoroutineDispatcher,
    private val factory: DraftJumpFactory,
    private val mapper: DraftJumpMapper,
    private val config: EditJumpConfig
) {

    @Volatile
    private var draftJump: DraftJump? = null

    /**
     * Optional receiver of every state. While it is null, postEditState never calls createState,
     * so no fields or icons are loaded.
     */
    var listener: EditJumpListener? = null

    /**
     * The factory runs only on the first call. Later calls keep the edits already made and just
     * post the current state again.
     */
    suspend fun getCurrentState(config: EditJumpConfig) = withContext(dispatcher) {
        if (draftJump == null) {
            draftJump = factory.createDraftJump(config)
        }
        postEditState()
    }

    /**
     * The branch is picked from the constructor config, not from the draft. Any config other than
     * the two handled subtypes throws.
     */
    private suspend fun createState() = when (config) {
        is EditJumpConfig.NewJump -> newJumpState()
        is EditJumpConfig.EditJump -> editJumpState()
        else -> throw IllegalStateException("Unknown config ${config::class.java}")
    }

    /**
     * An existing Recorded jump gets the short field list. Every other jump type gets the full
     * manual list with the new-jump flag false.
     */
    private suspend fun editJumpState(): EditJumpState.Edit {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        return when (jump.jumpType) {
            JumpType.Recorded -> recordedEditJumpState()
            else -> manualEditJumpState(false)
        }
    }

    /**
     * The cast throws ClassCastException for any other config; createState only reaches this
     * method in its NewJump branch.
     */
    private suspend fun newJumpState(): EditJumpState.Edit {
        config as EditJumpConfig.NewJump
        return if (config.isManual) {
            manualEditJumpState(true)
        } else {
            recordedEditJumpState()
        }
    }

    /**
     * Skips the repository call when the draft has no icon ids and returns an empty list instead.
     */
    private suspend fun getJumpIcons(): List<Icon> {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        return if (jump.iconsIds.isEmpty()) {
            emptyList()
        } else {
            iconRepository.getIcons(jump.iconsIds)
        }
    }

    /**
     * Eight fields, with no date, exit altitude or freefall time; the third argument marks the
     * state as not new.
     */
    private suspend fun recordedEditJumpState(): EditJumpState.Edit {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        val fields = listOf(
            EditField.Number(jump.number),
            EditField.Title(jump.title),
            EditField.Dropzone(getDropzone()),
            EditField.Canopy(jump.canopyName),
            EditField.Wingsuit(jump.wingsuitName),
            EditField.Aircraft(jump.aircraftName),
            EditField.LandingDistance(jump.distanceFromTarget),
            EditField.Comment(jump.comment)
        )
        return EditJumpState.Edit(fields, getJumpIcons(), false)
    }

    /**
     * The date!! throws NullPointerException when the draft has no date, so any draft shown in
     * this layout needs one. The list has eleven fields, and isNewJump is passed through
     * unchanged.
     */
    private suspend fun manualEditJumpState(isNewJump: Boolean): EditJumpState.Edit {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        val fields = listOf(
            EditField.Date(jump.date!!),
            EditField.Number(jump.number),
            EditField.Title(jump.title),
            EditField.Dropzone(getDropzone()),
            EditField.ExitAltitude(jump.exitAltitude),
            EditField.FreefallTime(jump.freeFallTime),
            EditField.Canopy(jump.canopyName),
            EditField.Wingsuit(jump.wingsuitName),
            EditField.Aircraft(jump.aircraftName),
            EditField.LandingDistance(jump.distanceFromTarget),
            EditField.Comment(jump.comment)
        )
        return EditJumpState.Edit(fields, getJumpIcons(), isNewJump)
    }

    /**
     * Resolves to null when there is no draft, the draft has no dropzone id, or the repository
     * finds no dropzone for that id.
     */
    private suspend fun getDropzone() = draftJump?.let { jump ->
        jump.dropzoneId?.let { id ->
            dropzoneRepository.getDropzoneById(id)?.name
        }
    }

    /**
     * Only the id is stored; the name shown is looked up again each time a state is built.
     */
    suspend fun setDropzoneId(id: String) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.dropzoneId = id
        postEditState()
    }

    /**
     * Unlike the dropzone, the name is copied into the draft. An id the repository does not know
     * sets the name to null rather than keeping the old one.
     */
    suspend fun setAircraft(id: String) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        val aircraft = aircraftRepository.findById(id)
        jump.aircraftName = aircraft?.name
        postEditState()
    }

    /**
     * Same pattern as setAircraft: an unknown id clears canopyName.
     */
    suspend fun setCanopyId(id: String) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        val canopy = canopyRepository.findById(id)
        jump.canopyName = canopy?.name
        postEditState()
    }

    /**
     * Same pattern: an unknown id clears wingsuitName.
     */
    suspend fun setWingsuitId(id: String) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        val wingsuit = wingsuitRepository.findById(id)
        jump.wingsuitName = wingsuit?.name
        postEditState()
    }

    /**
     * Handles only Number, Title, LandingDistance, Comment and ExitAltitude. Every other kind
     * throws IllegalStateException before any state is posted, because those kinds have their own
     * setters.
     */
    suspend fun setField(field: EditField) = withContext(dispatcher) {
        when (field) {
            is EditField.Number -> setNumber(field.value)
            is EditField.Title -> setTitle(field.value)
            is EditField.LandingDistance -> setLandingDistance(field.value)
            is EditField.Comment -> setComment(field.value)
            is EditField.ExitAltitude -> setExitAltitude(field.value)
            else -> throw IllegalStateException("What are you doing?!")
        }
        postEditState()
    }

    private suspend fun setExitAltitude(exitAltitude: Double?) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.exitAltitude = exitAltitude
    }

    private suspend fun setNumber(number: Int?) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.number = number
    }

    private suspend fun setTitle(title: String?) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.title = title
    }

    private suspend fun setLandingDistance(distance: Double?) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.distanceFromTarget = distance
    }

    private suspend fun setComment(comment: String?) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.comment = comment
    }

    suspend fun setDate(jumpDate: Date) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.date = jumpDate
        postEditState()
    }

    suspend fun setFreefallTime(time: Double) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.freeFallTime = time
        postEditState()
    }

    suspend fun setIconIds(iconIds: List<String>) = withContext(dispatcher) {
        val jump = draftJump ?: throw IllegalStateException("Jump was not initialized!")
        jump.iconsIds = iconIds
        postEditState()
    }

    /**
     * The listener is called inside whichever dispatcher context the caller opened.
     */
    private suspend fun postEditState() {
        listener?.onNewState(createState())
    }

    /**
     * Deletion is only allowed for a NewJump config; an EditJump config throws
     * IllegalStateException.
     */
    suspend fun deleteJump() = withContext(dispatcher) {
        val config = config
        if (config is EditJumpConfig.NewJump) {
            deleteNewJump(config.isManual)
        } else {
            throw IllegalStateException("What are you doing bitch?!")
        }
    }

    /**
     * A manual draft has nothing stored yet, so it completes at once. A recorded draft first posts
     * Progress, then clears the recording, then posts Deleted.
     */
    private suspend fun deleteNewJump(manual: Boolean) {
        if (manual) {
            listener?.onNewState(EditJumpState.Complete(JumpCompleteResult.Deleted))
        } else {
            listener?.onNewState(EditJumpState.Progress)
            recordingRepository.clear()
            listener?.onNewState(EditJumpState.Complete(JumpCompleteResult.Deleted))
        }
    }

    /**
     * For example, count 3 with a draft numbered 10 saves jumps 10, 11 and 12 and leaves the draft
     * at 13 with a new id. A null number throws after the first save has already happened. A count
     * of zero or less saves nothing but still posts Progress and then Saved.
     */
    suspend fun saveMultipleJumps(count: Int) = withContext(dispatcher) {
        listener?.onNewState(EditJumpState.Progress)
        // After each save the draft gets a fresh id and the next jump number
        repeat(count) {
            saveJumpInternal()
            draftJump!!.apply {
                id = UUID.randomUUID().toString()
                number = number!! + 1
            }
        }
        listener?.onNewState(EditJumpState.Complete(JumpCompleteResult.Saved))
    }

    /**
     * If saveJumpInternal throws, the exception propagates and no Complete state is posted, so the
     * listener is left at Progress.
     */
    suspend fun saveJump() = withContext(dispatcher) {
        listener?.onNewState(EditJumpState.Progress)
        saveJumpInternal()
        listener?.onNewState(EditJumpState.Complete(JumpCompleteResult.Saved))
    }

    /**
     * For any config that is neither NewJump nor EditJump, nothing is saved and nothing is thrown.
     */
    private suspend fun saveJumpInternal() = withContext(dispatcher) {
        val config = config
        if (config is EditJumpConfig.NewJump) {
            saveNewJump(config.isManual)
        } else if (config is EditJumpConfig.EditJump) {
            saveExistingJump()
        }
    }

    /**
     * Existing and manual new jumps take the same path: the whole draft is mapped and passed to
     * insertJump.
     */
    private suspend fun saveExistingJump() {
        val jump = mapper.map(draftJump!!)
        jumpRepository.insertJump(jump)
    }

    private suspend fun saveNewJump(manual: Boolean) {
        if (manual) {
            saveManualJump()
        } else {
            saveRecordedJump()
        }
    }

    private suspend fun saveManualJump() {
        val jump = mapper.map(draftJump!!)
        jumpRepository.insertJump(jump)
    }

    /**
     * The user and device details go into the raw-track request; when there is no user, the email
     * falls back to an empty value.
     */
    private suspend fun saveRecordedJump() {
        val email = userRepository.getOrCreateUser()?.email ?: ""
        val jump = mapper.map(draftJump!!)
        val rawTrack = recordingRepository.getRawTrack(
            deviceRepository.getDeviceModel(),
            deviceRepository.getDeviceManufacturer(),
            deviceRepository.getOs(),
            email,
            deviceRepository.hasAltimeter(),
            deviceRepository.hasMagnetometer()
        )

        // When no raw track comes back, the jump is still inserted with only the mapped values and
        // no track file names.
        rawTrack?.let { track ->
            val improvedTrack = improveTrackRepository.improveTrack(track)
            val stats = improvedTrack?.let {
                improveTrackRepository.getImprovedTrackStats(improvedTrack)
            }

            // The mapped jump must have a date. Its timestamp, as a Double, is passed to both the
            // raw and the improved track saves.
            val date = jump.date!!.timestamp.toDouble()
            jump.rawTrackFileName = trackStorage.saveRawTrackData(track.track, date)
            // Only when an improved track exists are exit altitude and freefall time replaced,
            // using the stats or 0.0 when the stats are null.
            improvedTrack?.let {
                jump.improvedTrackFileName = trackStorage.saveImprovedTrackData(improvedTrack.track, date)
                jump.exitAltitude = stats?.exitAltitude ?: 0.0
                jump.freeFallTime = stats?.freeFall?.time ?: 0.0
            }
        }

        // The insert runs before the clear, so if insertJump throws, the recording is not cleared.
        jumpRepository.insertJump(jump)
        recordingRepository.clear()
    }
}
