package com.dalveren.apm.looper.observer.v1

import com.dalveren.apm.looper.recorders.LooperRecorder

/**
 * Feeds a looper's dispatch begin/end to its recorder.
 */
class RecorderObserver(private val recorder: LooperRecorder) : LooperObserver.DispatchObserver {

    override fun onDispatchStart(log: String) = recorder.startRecording()

    override fun onDispatchEnd(log: String) = recorder.onLogDispatched(log)
}
