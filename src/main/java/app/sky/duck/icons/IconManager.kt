package app.sky.duck.icons

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.collection.LruCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import dranovel.core.debug.Debug
import dranovel.data.data.config.dict.Icon
import dranovel.domain.icons.IconCache

class IconManager(
    private val iconCache: IconCache,
    private val debug: Debug,
) {
    private val resizeHelper = BitmapResizeHelper()
    /**
     * Keyed by icon id only, so a bitmap resized for one view size is reused for any size; holds
     * at most 50 entries.
     */
    private val cache = LruCache<String, Bitmap>(50)
    private val scope = MainScope()

    fun loadIconInto(imageView: ImageView, icon: Icon) {
        val cachedImage = cache[icon.id]

        if (cachedImage != null) {
            // A pending load for another icon checks this tag, so clearing it keeps that job from
            // replacing this image.
            imageView.tag = null
            imageView.setImageBitmap(cachedImage)
        } else {
            loadImageAsync(imageView, icon)
        }
    }

    private fun loadImageAsync(imageView: ImageView, icon: Icon): Job {
        // Set before the job starts: a later load overwrites this tag and a cached one clears it,
        // so this job's check below fails and cannot replace the newer image.
        imageView.tag = icon
        return scope.launch {
            val image = cacheIcon(icon, imageView.width, imageView.height)

            // the view may have been detached or rebound to another icon meanwhile
            if (image != null && imageView.isAttachedToWindow && imageView.tag == icon) {
                imageView.setImageBitmap(image)
                imageView.tag = null
            }
        }
    }

    internal suspend fun cacheIcon(icon: Icon, width: Int, height: Int): Bitmap? {
        // Nothing is cached when the source is missing, so a later call tries again.
        val image = iconCache.cacheIcon(icon) ?: return null

        // A view that is not laid out yet has no size, and the image keeps its own then.
        val resized = resizeHelper.resize(
            image, width.takeIf { it > 0 } ?: image.width, height.takeIf { it > 0 } ?: image.height
        )
        resized.prepareToDraw()

        cache.put(icon.id, resized)

        return resized
    }

    fun preloadIcons(width: Int, height: Int): Job {
        return scope.launch {
            iconCache.getCachedIcons().forEach {
                cacheIcon(it, width, height)
            }
        }
    }

    fun clear() {
        cache.evictAll()
    }
}
