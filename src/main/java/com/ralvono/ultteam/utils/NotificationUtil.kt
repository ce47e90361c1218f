/*
 * Posts a notification that shows a saved image as a big picture, with a tap action and a button
 * that open the image in a viewer. Each call first makes sure the notification channel exists on
 * API 26 and later. It then builds an ACTION_VIEW intent for the Uri and wraps it in one
 * PendingIntent, which both the content tap and the action button use. Finally it posts the
 * notification under a fixed id.
 */
package com.ralvono.ultteam.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.ralvono.ultteam.R

object NotificationUtil {

    private const val NOTIFICATION_CHANNEL_DEFAULT = "NOTIFICATION_CHANNEL_DEFAULT"
    /**
     * Every notification is posted with this one id, so a new call replaces the previous
     * notification instead of adding another.
     */
    private const val NOTIFICATION_ID = 12521125

    @JvmStatic
    fun showNotification(context: Context, imageUri: Uri?, bitmap: Bitmap?)
    {

        createChannelIfNeeded(context)

        // Intent that will show the single image
        val viewImageIntent = Intent()
        viewImageIntent.action = Intent.ACTION_VIEW
        viewImageIntent.setDataAndType(imageUri, "image/*")
        // NEW_TASK is needed because the activity is launched from the notification, outside any
        // Activity context.
        viewImageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // With FLAG_ONE_SHOT this PendingIntent can be sent only once, so the content tap and the
        // button together open the viewer a single time.
        val pendingIntent = PendingIntent.getActivity(context, 3523532, viewImageIntent, PendingIntent.FLAG_ONE_SHOT)

        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_DEFAULT)
            .setContentTitle(context.resources.getString(R.string.notification_title))
            .setContentText(context.resources.getString(R.string.notification_message))
            .setSmallIcon(R.drawable.ic_launcher_micro)
            .addAction(R.drawable.ic_open_in_new_black_24dp, context.resources.getString(R.string.notification_view_button), pendingIntent)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun createChannelIfNeeded(context: Context)
    {
        // Channels exist only from Android O onward; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            val description = context.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT, name, importance)
            channel.description = description

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a duplicate, so this can run
            // before every notification.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
