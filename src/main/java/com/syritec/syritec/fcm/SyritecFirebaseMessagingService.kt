/*
 * Turns each incoming FCM message into a high-importance notification that opens the splash
 * screen, passing along a post id when the data payload has one. New device tokens are posted as
 * sticky EventBus events for whichever component registers them.
 */
package com.syritec.syritec.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syritec.syritec.R
import com.syritec.syritec.view.activity.authorization.SplashScreenActivity
import org.greenrobot.eventbus.EventBus

class SyritecFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages carry no notification block, so the title falls back to "Syritec".
        val title = remoteMessage.notification?.title ?: "Syritec"
        sendNotification(remoteMessage, title, remoteMessage.notification?.body)
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     * @param notificationBody FCM message body received.
     * @param title FCM message title received.
     */
    private fun sendNotification(remoteMessage: RemoteMessage, title: String, notificationBody: String?) {
        val intent = Intent(this, SplashScreenActivity::class.java)
        // The post id comes from the data map, not the notification block, and it is only added to
        // the intent when present.
        val postIdString = remoteMessage.data[POST_ID]
        postIdString?.let {
            intent.putExtra(POST_ID, it)
        }
        // CLEAR_TOP clears activities above an existing splash screen instance instead of stacking
        // a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // ONE_SHOT lets the intent fire once, and IMMUTABLE stops the receiver from altering it.
        val flags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "com.syritec.syritec")
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(notificationBody)
                        .setBigContentTitle(title)
                )
                .setSmallIcon(R.drawable.ic_syritec_notification)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        // Check if message contains a notification payload.
        remoteMessage.notification?.sound?.let {
            // Any named sound in the payload only switches sound on, and the device's default
            // notification tone is played instead.
            notificationBuilder.setSound(defaultSoundUri)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the importance comes from the channel, so HIGH is set here rather
            // than on the builder.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("com.syritec.syritec", "Syritec", importance)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId("com.syritec.syritec")
        }
        // A fixed id of 0 means each new message replaces the previous notification rather than
        // adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Posting it sticky keeps the latest token, so a subscriber that registers later still
        // receives it.
        EventBus.getDefault().postSticky(DeviceTokenUpdateEvent(token))
    }

    class DeviceTokenUpdateEvent(val token: String)
}
