/*
 * Exhausts the process's file descriptors by opening pipes that are never closed, until opening
 * one fails (too many open files).
 */
package com.dalveren.demoluban.portal.oom.oommaker

import android.content.Context
import android.os.ParcelFileDescriptor

class FdOomMaker {

    private val held = ArrayList<Array<ParcelFileDescriptor>>()

    fun make(context: Context?) {
        while (true) {
            held.add(ParcelFileDescriptor.createPipe())
        }
    }
}
