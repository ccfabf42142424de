/*
 * Classifies a main-thread Message by the type of its obj. Receiver data becomes RECEIVER, service
 * creation data becomes SERVICE, and an activity launch becomes ACTIVITY with the launching
 * Intent. Hidden framework classes and fields are looked up by name on first use through lazy
 * properties, and the is* extensions test obj against those classes. Any missing class or field,
 * or any other failure, is caught in resolveLaunchInfo and turned into null.
 */
package com.dalveren.luban.module.launch2.launchtype

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Message
import android.util.Log
import androidx.annotation.Keep
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo
import com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchType

object MessageParser {
    private val clientTransactionClass by lazy {
        Class.forName("android.app.servertransaction.ClientTransaction")
    }
    private val activityRecordClass by lazy {
        Class.forName("android.app.ActivityThread\$ActivityClientRecord")
    }
    private val receiverDataClass by lazy {
        Class.forName("android.app.ActivityThread\$ReceiverData")
    }
    private val createServiceDataClass by lazy {
        Class.forName("android.app.ActivityThread\$CreateServiceData")
    }
    private val launchActivityItemClass by lazy {
        Class.forName("android.app.servertransaction.LaunchActivityItem")
    }
    private val activityRecordIntentField by lazy {
        activityRecordClass.getDeclaredField("intent")
            .apply { isAccessible = true }
    }
    private val activityCallbacksField by lazy {
        clientTransactionClass.getDeclaredField("mActivityCallbacks")
            .apply { isAccessible = true }
    }
    private val launchItemIntentField by lazy {
        launchActivityItemClass.getDeclaredField("mIntent")
            .apply { isAccessible = true }
    }

    @Keep
    fun prefetch() {
        // Touching each lazy property forces its lookup early. A failure stops at the first item
        // that throws and leaves the rest unresolved: if ClientTransaction cannot be loaded, the
        // first line throws and the other four are never fetched. A lazy whose initializer threw
        // tries again on its next access.
        kotlin.runCatching {
            activityCallbacksField
            activityRecordIntentField
            launchItemIntentField
            createServiceDataClass
            receiverDataClass
        }
    }

    // Uses LLog when it is ready, otherwise falls back to android.util.Log outside release builds.
    @SuppressLint("LogNotTimber")
    private inline fun logDebug(tag: String, message: String) {
        if (LLog.isInitialized()) {
            LLog.d(tag, message)
        } else if (!LLog.isRelease()) {
            Log.d(tag, message)
        }
    }

    @SuppressLint("LogNotTimber")
    fun resolveLaunchInfo(messages: Message): LaunchInfo? {
        try {
            val messageObject = messages.obj
            if (messageObject == null) {
                logDebug("LaunchTypeHook", "messages.obj is null")
                return null
            }
            // The receiver and service checks come before the version branch, so they apply on
            // every API level, and both report no Intent.
            if (messageObject.isReceiverData()) {
                logDebug("LaunchTypeHook", "messages.obj is ReceiverData")
                return LaunchInfo(LaunchType.RECEIVER, null, "")
            }
            if (messages.obj.isCreateServiceData()) {
                logDebug("LaunchTypeHook", "messages.obj is CreateServiceData")
                return LaunchInfo(LaunchType.SERVICE, null, "")
            }
            // Up to API 27 an activity launch carries an ActivityClientRecord, later a ClientTransaction.
            return if (Build.VERSION.SDK_INT <= 27) {
                // On this path the Intent is read from the record's intent field, and a non-Intent
                // value becomes a null Intent.
                messageObject.let {
                    if (!it.isActivityRecord()) {
                        logDebug(
                            "LaunchTypeHook",
                            "messages.obj not ActivityClientRecord"
                        )
                        return null
                    }
                    val intent = activityRecordIntentField.get(messages.obj as? Any)
                    LaunchInfo(LaunchType.ACTIVITY, intent as? Intent)
                }
            } else {
                messageObject.let {
                    if (!it.isClientTransaction()) {
                        logDebug(
                            "LaunchTypeHook",
                            "messages.obj not ClientTransaction"
                        )
                        return null
                    }
                    // The cast gives null when the field holds null or a non-List, and that case
                    // is reported the same way as an empty list.
                    val callbacks = activityCallbacksField.get(messages.obj as? Any) as? List<*>
                    if (callbacks == null || callbacks.isEmpty()) {
                        logDebug("LaunchTypeHook", "activityCallbacks null or empty")
                        return null
                    }
                    // Only the first callback is examined. A null first element makes !! throw,
                    // and the catch below turns that into null.
                    val firstCallback =
                        callbacks.first()!!
                    if (!firstCallback.isLaunchActivityItem()) {
                        logDebug(
                            "LaunchTypeHook",
                            "firstCallback not LaunchActivityItem"
                        )
                        return null
                    }
                    LaunchInfo(
                        LaunchType.ACTIVITY,
                        launchItemIntentField.get(firstCallback) as? Intent
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Catching Throwable also covers ClassNotFoundException or NoSuchFieldException raised
            // by the lazy lookups, so a missing framework member yields null instead of
            // propagating into the main-thread dispatch.
            logDebug(
                "LaunchTypeHook",
                "throwable = $throwable"
            )
            return null
        }
    }

    /**
     * Class.isInstance returns false for a null receiver, so these checks accept null and can only
     * throw through their lazy class lookup.
     */
    @SuppressLint("PrivateApi")
    fun Any?.isActivityRecord(): Boolean {
        return activityRecordClass.isInstance(this)
    }

    @SuppressLint("PrivateApi")
    fun Any?.isClientTransaction(): Boolean {
        return clientTransactionClass.isInstance(this)
    }

    @SuppressLint("PrivateApi")
    fun Any?.isCreateServiceData(): Boolean {
        return createServiceDataClass.isInstance(this)
    }

    @SuppressLint("PrivateApi")
    fun Any?.isLaunchActivityItem(): Boolean {
        return launchActivityItemClass.isInstance(this)
    }

    @SuppressLint("PrivateApi")
    fun Any?.isReceiverData(): Boolean {
        return receiverDataClass.isInstance(this)
    }
}
