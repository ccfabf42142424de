package com.dalveren.apm.looper.recorders

import android.os.HandlerThread
import com.dalveren.apm.looper.meta.MessageTypes
import com.dalveren.apm.looper.utils.StackTracer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entry for a message still running is replaced, not added again, by each fetch. */
@RunWith(RobolectricTestRunner::class)
class LooperRecorderTest {

    @Test
    fun twoFetchesDuringOneMessageLeaveNoStaleEntryAfterItEnds() = runBlocking {
        val looperThread = HandlerThread("looper-recorder-test").apply { start() }
        val recorder = LooperRecorder(StackTracer(looperThread.looper))
        recorder.startRecording()
        recorder.fetchRunningInfo(Long.MAX_VALUE, null, false, false)
        recorder.fetchRunningInfo(Long.MAX_VALUE, null, false, false)

        recorder.onLogDispatched(null)

        val messages = recorder.fetchRunningInfo(Long.MAX_VALUE, null, false, false).rollingMessages!!
        assertEquals(listOf(MessageTypes.instance.typeNormal), messages.map { it.type })
        looperThread.quit()
        Unit
    }
}
