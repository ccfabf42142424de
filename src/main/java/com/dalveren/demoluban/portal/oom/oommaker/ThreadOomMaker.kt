/*
 * Starts threads that never end until the process can create no more (pthread_create fails
 * with an OutOfMemoryError).
 */
package com.dalveren.demoluban.portal.oom.oommaker

import android.content.Context

class ThreadOomMaker {

    private val held = ArrayList<Thread>()

    fun make(context: Context?) {
        while (true) {
            val thread = Thread {
                Thread.sleep(Long.MAX_VALUE)
            }
            thread.start()
            held.add(thread)
        }
    }
}
