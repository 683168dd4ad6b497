/*
 * Keeps the local icon cache in step with a list of icons. Each icon is cached, and it is
 * downloaded only when its stored URL differs from the current one. Cached entries whose ids are
 * absent from the list are then deleted. Cached icons are looked up by the ids the cache holds.
 */
package dranovel.domain.icons

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.core.debug.Debug
import dranovel.data.data.config.dict.Icon
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.icons.IconCacheRepository

class IconCache(
    private val iconCacheRepository: IconCacheRepository,
    private val iconRepository : IconRepository,
    private val debug: Debug
) {

    /**
     * Caching runs before pruning, and pruning deletes only ids absent from the list.
     */
    suspend fun updateIcons(icons: List<Icon>) {
        cacheIcons(icons)
        deleteOldIcons(icons)
    }

    // Deletes every cached icon whose id is not in the given list
    internal suspend fun deleteOldIcons(icons: List<Icon>) {
        val cachedIcons = iconCacheRepository.getAll().toMutableMap()
        icons.forEach {
            cachedIcons.remove(it.id)
        }

        cachedIcons.keys.forEach {
            iconCacheRepository.deleteIconById(it)
        }
    }

    internal suspend fun cacheIcons(icons: List<Icon>) {
        icons.forEach {
            cacheIcon(it)
        }
    }

    suspend fun cacheIcon(icon: Icon) = withContext(Dispatchers.IO) {
        val cachedUrl = iconCacheRepository.getIconUrl(icon)
        // A matching stored URL means the icon is unchanged, so the cached copy is returned
        // instead of being downloaded again.
        if (cachedUrl == icon.iconURL) {
            debug.log("Download icon ${icon.id} SKIPPED")
            iconCacheRepository.getIcon(icon)
        } else {
            debug.log("Download icon ${icon.id} STARTED")
            val result = iconCacheRepository.loadIcon(icon)
            debug.log("Download icon ${icon.id} COMPLETED ")
            result
        }
    }

    suspend fun getCachedIcons(): List<Icon> = withContext(Dispatchers.IO) {
        val ids = iconCacheRepository.getAll().keys.toList()
        iconRepository.getIcons(ids)
    }
}
