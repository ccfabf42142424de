/*
 * Takes a snapshot of the main thread's pending messages for the next looper dump: each message
 * with its due time relative to the block's start, its target and its callback or what.
 */
package com.dalveren.luban.module.looper.business

import android.os.Build
import android.os.Looper
import android.os.Message
import com.dalveren.luban.module.launch2.launchtype.MessagePreFetcher

object MessageQueueSetter {

    private const val MAX_MESSAGES = 100

    @Volatile
    var pendingMessages: List<String> = emptyList()
        private set

    fun prepare(blockStartTime: Long) {
        val lines = ArrayList<String>()
        val queue = if (Build.VERSION.SDK_INT < 23) MessagePreFetcher.getLooperQueueField()?.get(Looper.getMainLooper())
        else Looper.getMainLooper().queue
        if (queue != null) {
            synchronized(queue) {
                var message = MessagePreFetcher.getMessagesField().get(queue) as? Message
                while (message != null && lines.size < MAX_MESSAGES) {
                    lines.add(describe(message, blockStartTime))
                    message = MessagePreFetcher.getMessageNextField().get(message) as? Message
                }
            }
        }
        pendingMessages = lines
    }

    private fun describe(message: Message, blockStartTime: Long): String {
        val what = message.callback?.javaClass?.name ?: "what=${message.what}"
        return "when=${message.`when` - blockStartTime}ms target=${message.target?.javaClass?.name} $what"
    }
}
