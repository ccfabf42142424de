/*
 * Exhausts the Java heap in a few steps with arrays of 64 MB each, kept reachable.
 */
package com.dalveren.demoluban.portal.oom.oommaker

import android.content.Context

class FastHugeHeapOomMaker {

    private val held = ArrayList<ByteArray>()

    fun make(context: Context?) {
        while (true) {
            held.add(ByteArray(64 * 1024 * 1024))
        }
    }
}
