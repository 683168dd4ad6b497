/*
 * Caches icon bitmaps in local storage and tracks each icon's source URL in preferences. loadIcon
 * downloads a bitmap, stores it, and only then records its URL, while getIcon reads only the
 * stored file. Every call switches to the IO dispatcher, so disk and network work runs off the
 * caller's thread.
 */
package dranovel.data.repository.icons

import android.app.Application
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.core.debug.Debug
import dranovel.data.data.config.dict.Icon
import dranovel.data.repository.icons.loader.IconLoader
import dranovel.data.repository.icons.storage.IconStorage

class IconCacheRepository(
    private val application: Application,
    private val debug: Debug,
) {

    private val iconStorage = IconStorage(application, debug)
    private val iconLoader = IconLoader(application, debug)
    private val preferences = IconCachePreferences(application)

    suspend fun getIconUrl(icon: Icon): String? = withContext(Dispatchers.IO) {
        return@withContext preferences.getUrlForId(icon.id)
    }

    suspend fun getAll(): Map<String, String> = withContext(Dispatchers.IO) {
        return@withContext preferences.getAll()
    }

    suspend fun getIcon(icon: Icon):Bitmap? = withContext(Dispatchers.IO){
        // Returns null without loading anything when storage has no file for this id.
        val iconFile = iconStorage.getIconFile(icon.id)?:return@withContext null
        return@withContext iconLoader.loadFromFile(iconFile)
    }

    suspend fun loadIcon(icon: Icon):Bitmap? = withContext(Dispatchers.IO){
        // A failed download returns null before anything is stored or recorded.
        val iconBitmap = iconLoader.loadFromUrl(icon.iconURL)?:return@withContext null
        val successAdded = iconStorage.addIcon(icon.id,iconBitmap)
        // Only remember the URL once the bitmap is actually stored
        if (successAdded){
            preferences.updateOrCreate(icon)
        }
        // The downloaded bitmap is returned even when storing it failed.
        return@withContext iconBitmap
    }

    suspend fun deleteIconById(id:String) = withContext(Dispatchers.IO){
        iconStorage.deleteIcon(id)
        preferences.deleteById(id)
    }


}
