/*
 * Reads the main thread's pending message queue through reflection to find launch information. The
 * three Field handles are resolved lazily and cached, so calling prefetch early moves the lookup
 * cost out of the later scan. findLaunchTypeInQueue starts at the queue's head message and follows
 * each message's next field, handing each message to MessageParser. Below API 23 the queue is read
 * from the Looper's mQueue field; from API 23 it comes from Looper.getQueue.
 */
package com.dalveren.luban.module.launch2.launchtype

import android.os.Build
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.util.Log
import androidx.annotation.Keep
import com.dalveren.luban.base.logger.LLog
import java.lang.reflect.Field

object MessagePreFetcher {

    private val looperQueueField: Lazy<Field?> = lazy {
        // The field is only needed below API 23, so on newer systems this holds null and is never
        // used.
        if (Build.VERSION.SDK_INT < 23) {
            Looper::class.java.getDeclaredField("mQueue").apply { isAccessible = true }
        } else null
    }

    private val messageNextField: Lazy<Field> = lazy {
        Message::class.java.getDeclaredField("next").apply { isAccessible = true }
    }
    
    private val messagesField: Lazy<Field> = lazy {
        MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
    }

    @Keep
    fun prefetch() {
        // Failures are ignored here; a lazy whose initializer threw is not marked done, so the
        // next access tries the lookup again.
        try {
            getLooperQueueField()
            getMessagesField()
            getMessageNextField()
        } catch (e: Throwable) { }
    }

    // Scans at most 15 pending main-thread messages for launch information
    fun findLaunchTypeInQueue(): LaunchTrace.LaunchInfo? {
        try {
            val queue = if (Build.VERSION.SDK_INT < 23) getLooperQueueField()?.get(Looper.getMainLooper())
            else Looper.getMainLooper().queue
            if (queue == null) return null

            var message = getMessagesField().get(queue) as? Message
            var maxCount = 0
            // The first message that yields launch info is returned at once, and later messages
            // are not parsed.
            while (message != null && maxCount < 15) {
                MessageParser.resolveLaunchInfo(message)?.let { return it }
                message = getMessageNextField().get(message) as? Message
                maxCount ++
            }
        } catch (throwable: Throwable) {
            if (LLog.hasLogger()) {
                LLog.d("LaunchTypeHook", "throwable = $throwable")
            } else if (!LLog.isLogDisabled()) {
                Log.d("LaunchTypeHook", "throwable = $throwable")
            }
        }
        return null
    }

    fun getLooperQueueField(): Field? = looperQueueField.value

    fun getMessageNextField(): Field = messageNextField.value

    fun getMessagesField(): Field = messagesField.value
}
