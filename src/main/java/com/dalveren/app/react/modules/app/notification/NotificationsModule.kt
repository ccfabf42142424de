/*
 * Exposes the "GANotifications" React Native module, whose one method cancels every long-ringtone
 * notification recorded in the store, deletes each record, and stops the shared ringing player if
 * it is playing. A mutex lets only one cancellation run at a time, and a call that finds it held
 * skips the work. Failures are reported as exceptions, and the JS promise is resolved with success
 * in every case.
 */
package com.dalveren.app.react.modules.app.notification

import android.app.NotificationManager
import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundRing
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import kotlinx.coroutines.sync.Mutex

private const val TAG = "NotificationsModule"

@ReactModule(name = NotificationsModule.NAME)
class NotificationsModule(
    private val longRingtoneNotificationStore: LongRingtoneNotificationStore,
    context: ReactApplicationContext,
) :
    ReactContextBaseJavaModule(context) {

    /**
     * Used to cancel each stored notification by its notificationId.
     */
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Only the non-suspending tryLock is used, so the lock works from the bridge thread without a
     * coroutine.
     */
    private val mutex = Mutex()

    companion object {
        const val NAME = "GANotifications"
    }

    @ReactMethod
    fun cancelLongRingtoneNotifications(params: String, promise: Promise) {
        try {
            // Skipped when another cancellation already holds the lock
            if (mutex.tryLock()) { try {
                longRingtoneNotificationStore.getAll()
                    .forEach {
                        // The system notification is cancelled before its record is deleted, so if
                        // the cancel throws, that record and any later ones stay in the store for
                        // the next call.
                        notificationManager.cancel(it.notificationId)
                        longRingtoneNotificationStore.delete(it)
                    }
                if (NotificationSoundRing.getInstance().isPlaying) {
                    NotificationSoundRing.getInstance().releasePlayer()
                }
                } finally { mutex.unlock() }
            }
        } catch (e: Throwable) {
            // Any Throwable, errors included, is reported and not rethrown, so the method carries
            // on to resolve the promise.
            ShopeeApplication.get().component.fabricClient().reportException(e)
        }

        // Reached after success, after a skipped call and after a failure alike, so JS cannot tell
        // these outcomes apart.
        val promiseResolver = PromiseResolver<Any>(promise)
        promiseResolver.resolve(ApiResponse.success<Any>())
    }

    override fun getName(): String {
        return NAME
    }
}
