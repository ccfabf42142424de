/*
 * Posts a chat notification that reopens the app's launcher activity, and shows a confirm dialog
 * whose positive answer closes the chat through ChatCloseListener. The launch target is the
 * activity class returned by the ISplashActivity service, which is looked up through ARouter.
 */
package com.dalveren.app.util.sfchat.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.core.services.ISplashActivity
import com.dalveren.util.WindowFlagUtil

object ChatNotificationHelper {
    fun showChatNotification(context: Context) {
        val clz = ARouter.getInstance().navigation(ISplashActivity::class.java).getTargetActivity()
        val i = Intent(context, clz)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The MAIN action and LAUNCHER category make the intent match the way the home screen
        // starts this activity.
        i.action = Intent.ACTION_MAIN
        i.addCategory(Intent.CATEGORY_LAUNCHER)
        // FLAG_UPDATE_CURRENT makes a later call with the same request code update the existing
        // PendingIntent rather than create another.
        val extra = WindowFlagUtil.withTranslucentStatus(PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(context, (9123), i, extra)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationCompat.Builder(context, "SHOPEE_NOTIFY_VN")
                .setSmallIcon(ResourceIds.notificationSmallIcon)
                .setContentTitle(ResourceUtils.getString(AppStrings.chatNotificationTitle))
                .setContentText(ResourceUtils.getString(AppStrings.chatNotificationContent))
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentIntent(pendingIntent)
                .build()
                .also {
                    // Because the id is fixed, each new chat notification replaces the previous
                    // one instead of stacking.
                    manager.notify((547), it)
                }
    }

    fun showCloseChatDialog(context: Context) {
        DialogHelper.showConfirmDialog(context, AppStrings.closeChatDialogTitle, AppStrings.closeChatDialogMessage,
                AppStrings.closeChatDialogNegative, AppStrings.closeChatDialogPositive, ChatCloseListener())
    }
}
