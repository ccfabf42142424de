/*
 * Keeps a history of the messages a looper runs, timing each one from startRecording to the
 * matching onMessageDispatched or onLogDispatched call. Messages on the captured handler, or
 * flagged through setPendingWhat, become typeBarrier entries; other messages under 20 ms are
 * merged into one counting entry, those over 200 ms keep the frames the StackTracer delivered and
 * also enter a separate fat list, and the rest are stored alone. Both lists are bounded by count
 * and by a ten-second span, dropping oldest entries first. fetchRunningInfo snapshots them, adding
 * a placeholder for a message still executing.
 */
package com.dalveren.apm.looper.recorders

import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.looper.meta.LooperRunningInfo
import com.dalveren.apm.looper.meta.MessageExecutionInfo
import com.dalveren.apm.looper.meta.MessageTypes
import com.dalveren.apm.looper.utils.MessageInfoParser
import com.dalveren.apm.looper.utils.StackTracer
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.withContext

open class LooperRecorder(protected val stackTracer: StackTracer) {

    companion object {
        /**
         * Count cap for the rolling history.
         */
        private const val MAX_MESSAGE_NUM = 500
        private const val FAT_NUM = 200
        /**
         * Largest allowed span in ms between the oldest and newest start time of either list, and
         * the largest window selectMessages cuts by time; a null or larger window returns the
         * whole history.
         */
        private const val ROLLING_TIME_MS = 10000
        /**
         * Wall time in ms above which a message keeps its frames and, unless it is typeBarrier,
         * also goes to the fat list.
         */
        private const val WARNING_TIME = 200
        /**
         * Wall time in ms below which an ordinary message is merged through accumulateIdle;
         * onLogDispatched uses the same 20 as a literal.
         */
        private const val IDLE_WARNING_TIME = 20
    }

    /**
     * Set from the first message whose target class is ActivityThread's H; messages on it are
     * recorded as typeBarrier with their what.
     */
    protected var looperHandler: Handler? = null
    protected var startUptimeMillis = 0L
    protected var startThreadTimeMillis = 0L
    /**
     * Latest frames from the tracer; a dispatch callback takes and clears them so they are not
     * attached to a later message.
     */
    protected var pendingStackTrace: Array<StackTraceElement>? = null
    protected var pendingWhat: Int? = null
    protected var whatSet = false
    /**
     * False from startRecording until that message ends, true afterward; volatile because a fetch
     * reads it from another thread.
     */
    @Volatile
    protected var running = false

    /**
     * Placeholder for the message still running; clearPending removes it by taking the last
     * rolling entry, and each dispatch callback calls clearPending before appending anything.
     */
    private var pendingMessage: MessageExecutionInfo? = null
    /**
     * Open merge group for fast messages; addRollingMessage resets it, so any other entry closes
     * the group.
     */
    private var lastIdleInfo: MessageExecutionInfo? = null

    private val rollingMessages: Deque<MessageExecutionInfo>
    private val fatMessages: Deque<MessageExecutionInfo>

    init {
        stackTracer.onTrace = { setPendingStackTrace(it) }
        // ConcurrentLinkedDeque needs API 21, so older releases use LinkedBlockingDeque; both let
        // the looper thread append while a fetch reads elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rollingMessages = ConcurrentLinkedDeque()
            fatMessages = ConcurrentLinkedDeque()
        } else {
            rollingMessages = LinkedBlockingDeque()
            fatMessages = LinkedBlockingDeque()
        }
    }

    /**
     * Returns either the newest slice of deque covering at least beforeMs of run time, or the
     * whole deque, filling in missing stack strings on what it returns.
     */
    private fun selectMessages(
            deque: Deque<MessageExecutionInfo>,
            endTime: Long,
            beforeMs: Long?,
            includeLastMsg: Boolean
    ): Deque<MessageExecutionInfo> {
        // Walks newest to oldest and prepends, so the slice stays in chronological order.
        if (beforeMs != null && beforeMs <= ROLLING_TIME_MS) {
            var accumulateTime = 0L
            var needIncludeLastMsg = includeLastMsg
            val selectedDeque = LinkedList<MessageExecutionInfo>()
            val descendingIt = deque.descendingIterator()
            while (descendingIt.hasNext()) {
                val info = descendingIt.next()

                if (info.occurTime > endTime) {
                    continue
                }

                // With includeLastMsg set, the newest entry at or before endTime is dropped rather
                // than selected.
                if (needIncludeLastMsg) {
                    needIncludeLastMsg = false
                    continue
                }

                if (info.stackTraceString == null) {
                    info.buildStackTraceString()
                }

                // Merged typeNormal groups count from the first message's start to the last one's
                // end, gaps included; other entries count their wall time.
                accumulateTime += if (info.type == MessageTypes.instance.typeNormal) {
                    info.endTime - info.occurTime
                } else {
                    info.wallTime
                }
                // The entry that crosses the window is still kept: with beforeMs 300 and newest
                // costs 250 then 100, the sum goes 250 then 350, both are returned and the walk
                // stops.
                if (accumulateTime >= beforeMs) {
                    selectedDeque.offerFirst(info)
                    break
                }
                selectedDeque.offerFirst(info)
            }
            return selectedDeque
        } else {
            // Without a usable window the recorder's own deque is returned, not a copy.
            deque.forEach { info ->
                if (info.stackTraceString != null) {
                    return@forEach
                }
                info.buildStackTraceString()
            }
            return deque
        }
    }

    /**
     * Full when the oldest and newest start times are more than 10000 ms apart or the size has
     * reached the cap; an empty queue is never full by span.
     */
    private fun isQueueFull(queue: Deque<MessageExecutionInfo>, maxMessageNum: Int): Boolean {
        return (!queue.isEmpty() && (queue.last.occurTime - queue.first.occurTime > ROLLING_TIME_MS)) ||
                queue.size == maxMessageNum
    }

    private fun addRollingMessage(info: MessageExecutionInfo) {
        // Only one oldest entry is dropped per add, so the span can stay above ten seconds until
        // buildRunningInfo trims in a loop.
        if (isQueueFull(rollingMessages, MAX_MESSAGE_NUM)) {
            rollingMessages.pollFirst()
        }

        rollingMessages.add(info)
        lastIdleInfo = null
    }

    private fun addFatMessage(info: MessageExecutionInfo) {
        if (isQueueFull(fatMessages, FAT_NUM)) {
            fatMessages.pollFirst()
        }
        fatMessages.add(info)
    }

    private fun clearPending() {
        if (pendingMessage != null) {
            rollingMessages.pollLast()
        }
        pendingMessage = null
    }

    private fun buildRunningInfo(
            endTime: Long,
            beforeMs: Long?,
            includeFatMessages: Boolean,
            includeLastMsg: Boolean
    ): LooperRunningInfo {
        // should add pending message, when there is no dispatch
        if (!running) {
            // This entry describes the message still running; a later fetch or the next dispatch
            // removes it again through clearPending.
            clearPending()
            addPendingMessage()
        }

        // Trims repeatedly so the snapshot meets both the count and the ten-second limits.
        while (isQueueFull(rollingMessages, MAX_MESSAGE_NUM)) {
            rollingMessages.pollFirst()
        }

        while (isQueueFull(fatMessages, FAT_NUM)) {
            fatMessages.pollFirst()
        }

        val runningInfo = LooperRunningInfo()
        runningInfo.rollingMessages = selectMessages(rollingMessages, endTime, beforeMs, includeLastMsg)

        // The fat list is returned whole with no window; when not requested the field stays null.
        if (includeFatMessages) {
            fatMessages.forEach { info ->
                if (info.stackTraceString != null) {
                    return@forEach
                }
                info.buildStackTraceString()
            }

            runningInfo.fatMessages = fatMessages
        }

        return runningInfo
    }

    private fun addPendingMessage() {
        // currentThreadTimeMillis measures the calling thread, so CPU time is taken only on the
        // looper thread and recorded as 0 elsewhere.
        val cpuTime = if (Thread.currentThread() == stackTracer.getLooperThread()) {
            SystemClock.currentThreadTimeMillis() - startThreadTimeMillis
        } else 0L
        val now = SystemClock.uptimeMillis()

        // Spans from the message's start to now and carries whatever frames the tracer has
        // delivered so far.
        val info = MessageExecutionInfo().apply {
            type = MessageTypes.instance.typeIdle
            stackTrace = pendingStackTrace
            wallTime = now - startUptimeMillis
            this.cpuTime = cpuTime
            occurTime = startUptimeMillis
        }

        rollingMessages.add(info)
        pendingMessage = info
    }

    /**
     * Folds a fast message into the open group: costs of 5, 3 and 4 ms give counts 3 and wallTime
     * 12, endTime from the last message, and occurTime from the first one's start.
     */
    private fun accumulateIdle(cost: Long, cpuTime: Long, endTime: Long) {
        var idleInfo = lastIdleInfo
        if (idleInfo == null) {
            idleInfo = MessageExecutionInfo().apply {
                type = MessageTypes.instance.typeNormal
                messageCounts = 0
                occurTime = startUptimeMillis
            }
            addRollingMessage(idleInfo)
            // Set after addRollingMessage, which clears lastIdleInfo, so the new group stays open.
            lastIdleInfo = idleInfo
        }

        idleInfo.apply {
            messageCounts++
            this.cpuTime += cpuTime
            wallTime += cost
            this.endTime = endTime
        }
    }

    fun setPendingWhat(what: Int) {
        pendingWhat = what
        whatSet = true
    }

    @JvmName("setPendingStack")
    fun setPendingStackTrace(stackTrace: Array<StackTraceElement>?) {
        pendingStackTrace = stackTrace
    }

    fun isRunning() = running

    /**
     * Must run when each message starts: it resets the per-message flags, stamps uptime and thread
     * CPU time, and starts the tracer from the same stamp.
     */
    open fun startRecording() {
        running = false
        whatSet = false
        startUptimeMillis = SystemClock.uptimeMillis()
        startThreadTimeMillis = SystemClock.currentThreadTimeMillis()

        stackTracer.setStartTime(startUptimeMillis)
        stackTracer.startTrace()
    }

    open fun onLogDispatched(logData: String?) {
        clearPending()

        running = true
        val endUptimeMillis = SystemClock.uptimeMillis()
        val cost: Long = endUptimeMillis - startUptimeMillis
        val cpuTime = SystemClock.currentThreadTimeMillis() - startThreadTimeMillis

        // Messages under 20 ms are merged unless setPendingWhat flagged this one.
        if (cost < 20 && !whatSet) {
            accumulateIdle(cost, cpuTime, endUptimeMillis)
            return
        }

        var handler: String? = null
        var callback: String? = null
        // The parser yields a nullable pair whose first and second fill handler and callback; a
        // null result leaves both null.
        if (logData != null) {
            val parserData = MessageInfoParser.parse(logData)
            handler = parserData?.first
            callback = parserData?.second
        }

        // Taken and cleared so these frames cannot attach to a later message.
        val stackTrace = pendingStackTrace
        pendingStackTrace = null

        // Flagged messages become typeBarrier and keep frames only above 200 ms; unflagged ones
        // above 200 ms become typeAsync in both lists; the rest, 20 to 200 ms, become typeIdle
        // entries without frames.
        if (whatSet) {
            val info = MessageExecutionInfo().apply {
                type = MessageTypes.instance.typeBarrier
                occurTime = startUptimeMillis
                this.cpuTime = cpuTime
                wallTime = cost
                what = pendingWhat
                this.stackTrace = if (cost > WARNING_TIME) stackTrace else null
                this.endTime = endUptimeMillis
            }
            addRollingMessage(info)
        } else if (cost > WARNING_TIME) {
            val info = MessageExecutionInfo().apply {
                type = MessageTypes.instance.typeAsync
                occurTime = startUptimeMillis
                this.cpuTime = cpuTime
                wallTime = cost
                this.callback = callback
                this.handler = handler
                this.stackTrace = stackTrace
                endTime = endUptimeMillis // add the end time msg
            }
            addRollingMessage(info)
            addFatMessage(info)
        } else {
            val info = MessageExecutionInfo().apply {
                type = MessageTypes.instance.typeIdle
                occurTime = startUptimeMillis
                this.cpuTime = cpuTime
                wallTime = cost
                this.callback = callback
                this.handler = handler
                this.endTime = endUptimeMillis
            }
            addRollingMessage(info)
        }
    }

    open fun onMessageDispatched(msg: Message) {
        clearPending()
        // Only the first matching message sets looperHandler; later ones leave it unchanged.
        if (looperHandler == null && msg.target?.javaClass?.name == "android.app.ActivityThread\$H") {
            looperHandler = msg.target
        }

        running = true
        val endUptimeMillis = SystemClock.uptimeMillis()
        val cost = endUptimeMillis - startUptimeMillis
        val endThreadTime = SystemClock.currentThreadTimeMillis()
        val cpuTime = endThreadTime - startThreadTimeMillis

        val stackTrace = pendingStackTrace
        pendingStackTrace = null

        // The captured handler is tested before cost, so its messages are never merged; otherwise
        // under 20 ms merges, over 200 ms becomes typeAsync and fat, and 20 to 200 ms inclusive
        // becomes typeIdle, so a cost of exactly 200 lands in the last case.
        if (msg.target == looperHandler) {
            val info = MessageExecutionInfo().apply {
                occurTime = startUptimeMillis
                type = MessageTypes.instance.typeBarrier
                this.cpuTime = cpuTime
                wallTime = cost
                what = msg.what
                this.stackTrace = if (cost > WARNING_TIME) stackTrace else null
                endTime = endUptimeMillis // add the end time msg
            }
            addRollingMessage(info)
        } else if (cost < IDLE_WARNING_TIME) { // message executed very fast
            accumulateIdle(cost, cpuTime, endUptimeMillis)
        } else if (cost > WARNING_TIME) { // async taking long time
            val info = MessageExecutionInfo().apply {
                occurTime = startUptimeMillis
                type = MessageTypes.instance.typeAsync
                this.cpuTime = cpuTime
                wallTime = cost
                what = msg.what
                callback = msg.callback?.toString()
                handler = msg.target?.toString()
                this.stackTrace = stackTrace
                endTime = endUptimeMillis // add the end time msg
            }
            addRollingMessage(info)
            addFatMessage(info)
        } else { // normal state
            val info = MessageExecutionInfo().apply {
                occurTime = startUptimeMillis
                type = MessageTypes.instance.typeIdle
                this.cpuTime = cpuTime
                wallTime = cost
                what = msg.what
                callback = msg.callback?.toString()
                handler = msg.target?.toString()
                endTime = endUptimeMillis // add the end time msg
            }
            addRollingMessage(info)
        }
    }

    suspend fun fetchRunningInfo(
            deadline: Long,
            rangeMs: Long?,
            fetchFat: Boolean,
            skipLatestMsg: Boolean
    ): LooperRunningInfo {
        // On the looper thread the build moves to the background dispatcher; from any other thread
        // it runs directly on the caller.
        return if (Thread.currentThread() != stackTracer.getLooperThread()) {
            buildRunningInfo(deadline, rangeMs, fetchFat, skipLatestMsg)
        } else {
            withContext(ThreadDispatchers.background) {
                buildRunningInfo(deadline, rangeMs, fetchFat, skipLatestMsg)
            }
        }
    }
}
