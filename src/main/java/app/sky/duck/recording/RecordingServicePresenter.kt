/*
 * Builds the ongoing, silent notification shown while recording. Creating an instance registers a
 * high-importance channel on Android 8 and later. createNotification formats time and altitude
 * through the current units, fills the text template and attaches an intent that opens
 * LauncherActivity.
 */
package app.sky.duck.recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.sky.duck.R
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.units.UnitsManager
import app.sky.duck.util.notificationManager

private const val CHANNEL_ID = "recording_channel"

class RecordingServicePresenter(
    private val context: Context,
    private val unitsManager: UnitsManager
) {

    private val notificationManager = context.notificationManager
    /**
     * Declared above init so it is already set when initChannel runs; below init it would still be
     * null there.
     */
    private val channelName = context.getString(R.string.recording_channel)

    init {
        initChannel()
    }

    private fun initChannel() {
        // Channels exist only from API 26; older versions take priority and sound from the builder
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            // A null sound keeps the high-importance channel from playing a tone on each update.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Values become strings through the selected time and altitude units; for example, the 0.0 and
     * 0.0 sent at start are formatted the same way.
     */
    fun createNotification(time: Double, altitude: Double): Notification {
        val timeStr = unitsManager.timeUnit.formatTimer(time)
        val altitudeStr = unitsManager.altitudeUnit.formattedValue(altitude)
        return createNotification(timeStr, altitudeStr)
    }

    fun createNotification(time: String, elevation: String): Notification {
        val notificationIntent = Intent(context, LauncherActivity::class.java)
        // Request code 0, so every notification shares one PendingIntent that opens
        // LauncherActivity. Immutable, as API 31 and later require a mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        val notificationText = context.getString(R.string.recording_notification_text, time, elevation)
        val title = context.getString(R.string.recording_recording)
        // On API 26 and later the channel id is set below, since the system does not post a
        // notification that has no channel there.
        val builder = NotificationCompat.Builder(context)
            .setContentTitle(title)
            .setContentText(notificationText)
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_MAX)
            .setSound(null)
            .setSmallIcon(R.drawable.ic_notification)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }
        return builder.build()
    }

}
