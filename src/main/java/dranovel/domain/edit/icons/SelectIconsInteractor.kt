/*
 * Tracks which icon ids are selected, starting from initialIcons, and rebuilds an IconsState from
 * the repository's sorted icon groups after every select, deselect or clear. The group list is
 * fetched once and cached. States are built on Dispatchers.Default and delivered to the listener
 * on Dispatchers.Main.
 */
package dranovel.domain.edit.icons

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dranovel.data.data.config.dict.JumpIcon
import dranovel.data.repository.config.JumpIconRepository

class SelectIconsInteractor(
    private val jumpIconRepository: JumpIconRepository,
    initialIcons: Array<String>
) {
    @Volatile
    private var jumpIcons: List<JumpIcon>? = null
    var listener: OnIconsStateChangedListener? = null
    /**
     * Synchronized because it is changed from Default-dispatcher threads; iterating it still needs
     * an explicit lock, as the icon mapping below takes.
     */
    private val selectedIcons: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    @Volatile
    private var isInitialState = true

    init {
        selectedIcons.addAll(initialIcons)
    }

    /**
     * The repository is queried only while the cache is null; later calls reuse the same list.
     */
    private suspend fun getIcons(): List<JumpIcon> = withContext(Dispatchers.Default) {
        if (jumpIcons == null) {
            jumpIcons = jumpIconRepository.getAllSorted()
        }
        return@withContext jumpIcons!!
    }

    suspend fun selectIcon(iconId: String) = withContext(Dispatchers.Default) {
        selectedIcons.add(iconId)
        getState()
    }

    suspend fun deselectIcon(iconId: String) = withContext(Dispatchers.Default) {
        selectedIcons.remove(iconId)
        getState()
    }

    /**
     * Формирует состояние, которое соответствует
     * текущему сценарию использования
     */
    suspend fun getState() = withContext(Dispatchers.Default) {
        val icons = getIcons()
        // One Category per icon group; an icon is marked selected when its id is in the set.
        val categories = icons.map { jumpIcon ->
            Category(
                id = jumpIcon.id,
                name = jumpIcon.name,
                icons = synchronized(selectedIcons) {
                    jumpIcon.icons.map {
                        SelectableIcon(
                            icon = it,
                            isSelected = selectedIcons.contains(it.id)
                        )
                    }
                }
            )
        }
        val state = IconsState(
            categories,
            when {
                selectedIcons.isEmpty() -> Selection.Hide
                isInitialState -> Selection.DeselectAll
                else -> Selection.Select(selectedIcons.size)
            }
        )
        notifyListener(state)
        isInitialState = false
    }

    private suspend fun notifyListener(state: IconsState) = withContext(Dispatchers.Main) {
        listener?.onIconsStateChanged(state)
    }

    suspend fun deselectAll() = withContext(Dispatchers.Default) {
        selectedIcons.clear()
        getState()
    }
}
