/*
 * Wraps the Application to read strings, drawables, dimensions, integers and window width, so
 * callers need not hold a Context.
 */
package dranovel.core.resources

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import dranovel.core.util.windowManager

class ResourceManager(
    private val application: Application
) {

    fun getString(@StringRes res: Int): String {
        return application.getString(res)
    }

    fun getString(@StringRes res: Int, vararg args: Any): String {
        return application.getString(res, *args)
    }

    fun getDrawable(@DrawableRes res: Int): Drawable {
        // The !! turns a null from ContextCompat, as for an id that cannot be resolved, into a
        // NullPointerException instead of returning null.
        return ContextCompat.getDrawable(application, res)!!
    }

    fun getDimension(@DimenRes res: Int): Float {
        // Returns pixels, with the dimension already scaled by the current display metrics.
        return application.resources.getDimension(res)
    }

    fun getInt(@IntegerRes res: Int): Int {
        return application.resources.getInteger(res)
    }

    @Suppress("DEPRECATION")
    fun getWindowWidth(): Int {
        // API 30 and above measure current window metrics bounds; older versions read the
        // deprecated default display width, hence the suppression.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            application.windowManager.currentWindowMetrics.bounds.width()
        } else {
            application.windowManager.defaultDisplay.width
        }
    }

}
