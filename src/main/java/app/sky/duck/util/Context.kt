/*
 * Context extensions that shorten resource lookups, system-service access and layout inflation,
 * mostly by delegating to the platform Resources or the AndroidX compat helpers so callers need
 * not branch on API level.
 */
package app.sky.duck.util

import android.accounts.AccountManager
import android.app.NotificationManager
import android.app.SearchManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context.getStatusBarHeight(): Int {
    // Looks the status-bar height up by name in the platform's own resources; getIdentifier
    // returns 0 when no such dimen exists, and the function then returns 0 instead of throwing.
    val heightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val hasId = heightId > 0
    return if (hasId) {
        resources.getDimensionPixelSize(heightId)
    } else {
        0
    }
}

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? {
    return ContextCompat.getDrawable(this, res)
}

fun Context.getColorCompat(@ColorRes res: Int): Int {
    return ContextCompat.getColor(this, res)
}

/**
 * The cast throws if the service is unavailable and getSystemService returns null.
 */
val Context.searchManager: SearchManager
    get() = getSystemService(Context.SEARCH_SERVICE) as SearchManager

fun Context.getFontCompat(@FontRes res: Int): Typeface {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        resources.getFont(res)
    } else {
        // Before API 26 the compat loader is used; the non-null assertion throws if it returns
        // null.
        ResourcesCompat.getFont(this, res)!!
    }
}

fun Context.getColorStateListCompat(@ColorRes res: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, res)
}

/**
 * Returns the raw dimension in pixels as a float, unrounded, unlike getDimensionPixelSize.
 */
fun Context.getDimension(@DimenRes res: Int): Float = resources.getDimension(res)

fun Context.getInteger(@IntegerRes res: Int): Int = resources.getInteger(res)

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.inflate(
    @LayoutRes layout: Int,
    parent: ViewGroup?,
    attachToRoot: Boolean
): View {
    return this.inflater.inflate(layout, parent, attachToRoot)
}

val Context.accountManager: AccountManager
    get() = getSystemService(Context.ACCOUNT_SERVICE) as AccountManager

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
