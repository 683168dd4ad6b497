/*
 * Saves bitmaps as PNG files named after an icon id in an "icons" folder under the app's private
 * files directory, and deletes them again. Each public call resolves its file through getIconFile,
 * which asks getDir to create the folder while holding a mutex, so directory access is serialized.
 * Failures are logged through debug and come back as false or null instead of being thrown.
 */
package dranovel.data.repository.icons.storage

import android.app.Application
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.internal.closeQuietly
import dranovel.core.debug.Debug

private const val DIR_NAME = "icons"

class IconStorage(private val application: Application, private val debug: Debug) {
  private val directoryAccessMutex = Mutex()

  /**
   * Returns false if the folder can't be resolved, if compress reports failure, or if opening or
   * writing throws. A file with the same id is overwritten.
   */
  suspend fun addIcon(iconId: String, icon: Bitmap): Boolean {
    val iconFile = getIconFile(iconId) ?: return false
    var os: OutputStream? = null
    return try {
      os = FileOutputStream(iconFile)
      // PNG is lossless, so the quality value of 100 has no effect. False when writing failed.
      icon.compress(Bitmap.CompressFormat.PNG, 100, os)
    } catch (e: Exception) {
      debug.warning(e)
      false
    } finally {
      os?.closeQuietly()
    }
  }

  /**
   * The result of delete() is ignored, so this returns true even when no file existed; false comes
   * only from an unresolved folder or an exception.
   */
  suspend fun deleteIcon(iconId: String): Boolean {
    val iconFile = getIconFile(iconId) ?: return false

    return try {
      if (iconFile.exists()) {
        iconFile.delete()
      }
      true
    } catch (e: Exception) {
      debug.warning(e)
      false
    }
  }

  /**
   * For example, id "abc" maps to icons/abc.png. Only a path is built; no file is created.
   */
  suspend fun getIconFile(iconId: String): File? {
    val iconsDir = getDir() ?: return null
    return File(iconsDir, "$iconId.png")
  }

  private suspend fun getDir(): File? = directoryAccessMutex.withLock {
    try {
      val dir = File(application.filesDir, DIR_NAME)
      // Called on every lookup; an existing folder is left as it is.
      dir.mkdirs()
      dir
    } catch (e: Exception) {
      debug.warning(e)
      null
    }
  }
}
