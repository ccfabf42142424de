package com.dalveren.app.web2.bridge.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Shows one reminder the page set (AddReminderModule) as a notification at its time; tapping it
 * opens the reminder's redirect in the app. Reminders are kept by WorkManager under their id, so
 * DeleteReminderModule can cancel them.
 */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val id = inputData.getString(KEY_ID) ?: return Result.failure()
        val redirect = inputData.getString(KEY_REDIRECT)
        val context = applicationContext
        val open = if (redirect.isNullOrEmpty()) null else Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).setPackage(context.packageName)
        val intent = (open?.takeIf { it.resolveActivity(context.packageManager) != null }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName))
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(inputData.getString(KEY_TITLE))
            .setContentText(inputData.getString(KEY_MESSAGE))
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(TAG, id.hashCode(), builder.build())
        return Result.success()
    }

    companion object {
        private const val TAG = "ReminderWorker"
        private const val CHANNEL_ID = "SHOPEE_NOTIFY_VN"
        private const val KEY_ID = "id"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_REDIRECT = "redirect"

        private fun workName(id: String) = "reminder_$id"

        /** Sets (or replaces) the reminder with this id to show at triggerAtMillis. */
        fun schedule(context: Context, id: String, title: String?, message: String?, redirect: String?, triggerAtMillis: Long) {
            val request = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
                .setInitialDelay(maxOf(0L, triggerAtMillis - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder()
                    .putString(KEY_ID, id)
                    .putString(KEY_TITLE, title)
                    .putString(KEY_MESSAGE, message)
                    .putString(KEY_REDIRECT, redirect)
                    .build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(workName(id), ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel(context: Context, id: String) {
            WorkManager.getInstance(context).cancelUniqueWork(workName(id))
        }
    }
}
