package dranovel.core.util

import android.content.Context
import android.view.WindowManager

/**
 * The WindowManager of this context, from getSystemService.
 */
val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
