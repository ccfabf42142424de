/*
 * Fills the Java heap step by step with 1 MB arrays kept reachable, until the heap is exhausted.
 */
package com.dalveren.demoluban.portal.oom.oommaker

import android.content.Context

class HeapOomMaker {

    private val held = ArrayList<ByteArray>()

    fun make(context: Context?) {
        while (true) {
            held.add(ByteArray(1024 * 1024))
        }
    }
}
