/*
 * Runs a started, unbound service that promotes itself to the foreground with an empty
 * notification on a low-importance channel. Only the first onStartCommand of a service instance
 * creates the channel and calls startForeground; later start requests just log. START_STICKY lets
 * the system recreate the service, and a new instance begins with isFirstStart true again.
 */
package com.dalveren.lib.keepalive

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dalveren.log.LogUtil

class ForegroundNotificationService : Service() {
    private val logTag = javaClass.simpleName
    /**
     * Cleared only after startForegroundNotification returns, so an exception there leaves it true
     * and the next start request retries, while an early return for a missing permission still
     * clears it.
     */
    private var isFirstStart: Boolean = true

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to NotificationCompat.Builder below, or the
            // notification has no channel on Android O and above.
            val notificationChannel = NotificationChannel(
                "ForegroundNotification", "ForegroundNotification",
                NotificationManager.IMPORTANCE_LOW
            )
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(notificationChannel)
        }
    }

    private fun startForegroundNotification() {
        createNotificationChannel()
        // Android 9.0 以上沒有 FOREGROUND_SERVICE 權限時不啟動前台通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.FOREGROUND_SERVICE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        val notification = NotificationCompat.Builder(this, "ForegroundNotification").build()
        startForeground(1000, notification)
    }

    override fun onDestroy() {
        kotlin.runCatching {
            // Passing true also removes the notification, and any exception here is swallowed.
            stopForeground(true)
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        runCatching {
            LogUtil.info(logTag, "onStartCommand, isFirstStart=$isFirstStart")
            if (isFirstStart) {
                startForegroundNotification()
                isFirstStart = false
            }
        }.onFailure {
            LogUtil.logException(logTag, it)
        }
        return START_STICKY
    }
}
