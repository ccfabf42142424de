package com.dalveren.app.util.activity

import android.os.Handler
import android.os.Looper

/**
 * Tasks queue while paused and are posted to the main looper when resumed, so nothing runs while
 * paused.
 */
class UiTaskHandler {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val taskList: ArrayList<UiTask> by lazy { arrayListOf<UiTask>() }

    var resumed = false

    fun resume() {
        resumed = true
        flush()
    }

    fun pause() {
        resumed = false
    }

    fun enqueue(task: UiTask) {
        taskList += task
        if (resumed) {
            flush()
        }
    }

    /**
     * Posts every queued task in enqueue order, then empties the list so no task is posted twice.
     */
    internal fun flush() {
        taskList.forEach {
            mainHandler.post(it)
        }
        taskList.clear()
    }
}

/**
 * A piece of UI work that UiTaskHandler posts to the main looper once the screen is resumed.
 */
fun interface UiTask : Runnable
