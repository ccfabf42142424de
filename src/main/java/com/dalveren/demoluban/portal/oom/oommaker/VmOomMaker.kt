/*
 * Exhausts the process's virtual address space: it maps 256 MB windows of a sparse cache file
 * and keeps every mapping, so address space runs out while little memory is touched.
 */
package com.dalveren.demoluban.portal.oom.oommaker

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

class VmOomMaker {

    private val held = ArrayList<MappedByteBuffer>()

    fun make(context: Context?) {
        val file = File(context?.cacheDir, "vm_oom_maker")
        val raf = RandomAccessFile(file, "rw")
        raf.setLength(MAP_SIZE)
        while (true) {
            held.add(raf.channel.map(FileChannel.MapMode.READ_ONLY, 0, MAP_SIZE))
        }
    }

    companion object {
        private const val MAP_SIZE = 256L * 1024 * 1024
    }
}
