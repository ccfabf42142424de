package com.dalveren.app.manager.image.gallery.utils

import android.content.Context

import androidx.annotation.RawRes

import kotlin.experimental.and
import kotlin.experimental.inv

/**
 * Helpers for reading raw resources and reducing their bytes slice by slice.
 */
object GalleryResourceLoader {

    /**
     * Read the resource bytes in the given resId.
     */
    fun readRawResource(context: Context, @RawRes imgId: Int): ByteArray {
        // Throws if imgId names no raw resource; the whole resource is read into memory.
        val inputStream = context.resources.openRawResource(imgId)
        val imgBytes = inputStream.readBytes()
        return imgBytes
    }

    /**
     * Splits the data into [count] consecutive slices of equal length and reduces each slice
     * to one byte: the inverted AND of its first and last byte.
     */
    fun decodeSlices(imgArr: ByteArray, count: Int): ByteArray {
        // Example: 10 bytes, count 3 gives slices [0,3), [3,6), [6,9); byte 9 is dropped.
        val sliceLength = imgArr.size / count
        var sliceStart = 0

        val resultList = ArrayList<Byte>()
        for (i in 0 until count) {
            val sliceEnd = sliceStart + sliceLength
            val slice = imgArr.sliceArray(sliceStart until sliceEnd)
            // Throws if the data is shorter than count, because slices are then empty.
            val head = slice[0]
            val end = slice[slice.size - 1]
            val byte: Byte = (head and end).inv()
            resultList.add(byte)
            sliceStart = sliceEnd
        }
        return resultList.toByteArray()
    }
}
