/*
 * Builds profile statistics from every stored jump, off the caller's thread. Each jump adds its
 * dropzone name, its non-empty aircraft, canopy and wingsuit names, and its icons; each list then
 * becomes a count per distinct value. It also reports the newest jump date, the total number of
 * jumps, jumps this year and the summed free-fall time.
 */
package dranovel.domain.profile

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.data.data.config.dict.Icon
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.jump.JumpRepository

class ProfileInteractor(
    private val jumpRepository: JumpRepository,
    private val dropzoneRepository: DropzoneRepository,
    private val iconRepository: IconRepository
) {

    /**
     * Runs on Dispatchers.IO, so the per-jump dropzone and icon lookups stay off the calling
     * thread.
     */
    suspend fun getState() = withContext(Dispatchers.IO) {
        val jumps = jumpRepository.getJumps()

        val dropzones = mutableListOf<String>()
        val aircrafts = mutableListOf<String>()
        val canopies = mutableListOf<String>()
        val wingsuits = mutableListOf<String>()
        val icons = mutableListOf<Icon>()
        // A jump without a dropzone, or with an id that has no stored dropzone, adds nothing.
        jumps.forEach { jump ->
            jump.dropzoneId?.let { dropzoneRepository.getDropzoneById(it) }?.let { dropzones.add(it.name) }
            // Null and empty names are skipped, so a blank entry never becomes a counted key.
            jump.aircraftName
                ?.takeIf { it.isNotEmpty() }
                ?.let { aircrafts.add(it) }
            jump.canopyName
                ?.takeIf { it.isNotEmpty() }
                ?.let { canopies.add(it) }
            jump.wingsuitName
                ?.takeIf { it.isNotEmpty() }
                ?.let { wingsuits.add(it) }
            icons.addAll(iconRepository.getIcons(jump.iconsIds))
        }

        // Every jump is expected to have a date; with no jumps, lastJump and the reported date are
        // null.
        val lastJump = jumps.maxByOrNull { it.date!! }
        // Avatar and user name are not filled in yet
        val userState = ProfileUserState(null, null, lastJump?.date)

        val summary = JumpsSummaryState(
            jumps.size,
            jumps.count { it.date!!.time >= getYearBegin() },
            jumps.sumOf { it.freeFallTime }
        )

        ProfileState(
            userState = userState,
            summary = summary,
            icons = icons.groupingBy { it }.eachCount(),
            dropzones = dropzones.groupingBy { it }.eachCount(),
            aircrafts = aircrafts.groupingBy { it }.eachCount(),
            canopies = canopies.groupingBy { it }.eachCount(),
            wingsuits = wingsuits.groupingBy { it }.eachCount()
        )
    }

    /**
     * Gives midnight on day one of the current year, in the default time zone, as epoch
     * milliseconds, the cutoff for this year's count.
     */
    private fun getYearBegin(): Long {
        val currentDate = Calendar.getInstance()
        currentDate.set(Calendar.DAY_OF_YEAR, 1)
        currentDate.set(Calendar.HOUR_OF_DAY, 0)
        currentDate.set(Calendar.MINUTE, 0)
        currentDate.set(Calendar.SECOND, 0)
        currentDate.set(Calendar.MILLISECOND, 0)

        return currentDate.time.time
    }
}
