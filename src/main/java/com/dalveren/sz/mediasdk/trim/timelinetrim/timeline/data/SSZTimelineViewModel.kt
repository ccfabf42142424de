/*
 * The timeline's view state shared by its controllers: the segments laid out in strip pixels, the
 * pixels-per-second scale, the visible window of the strip, the thumbnails waiting to be shown
 * per segment, whether the selection frame (decor view) has been dragged, and the last clip
 * (asset id, 0 left / 1 right edge, whether the clip is finished).
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.utils.SSZTimeRange

class SSZTimelineViewModel : ViewModel() {

    private val segments = LinkedHashMap<Long, SSZSegment>()
    private val bitmapCounts = HashMap<Long, Int>()
    private val bitmaps = HashMap<Long, HashMap<Int, Bitmap>>()
    private val decorViewMoved = MutableLiveData(false)

    /** Pixels per second of timeline time. */
    var scale: Float = 1f

    /** The part of the strip on screen, in strip pixels; segments outside it get no view yet. */
    val visibleRange = SSZTimeRange(0, Int.MAX_VALUE)

    val clipAssetIdLiveData = MutableLiveData<Triple<Long, Int, Boolean>>()

    fun isDecorViewMoved(): MutableLiveData<Boolean> = decorViewMoved

    /** Replaces the laid-out segments, keeping their order. */
    fun setSegments(list: List<SSZSegment>) {
        segments.clear()
        list.forEach { segments[it.id] = it }
    }

    fun getSegments(): List<SSZSegment> = ArrayList(segments.values)

    fun getSegment(id: Long): SSZSegment? = segments[id]

    fun setBitmapCountsOfAsset(id: Long, count: Int) {
        bitmapCounts[id] = count
    }

    fun getBitmapCountsOfAsset(id: Long): Int? = bitmapCounts[id]

    fun putBitmap(id: Long, index: Int, bitmap: Bitmap) {
        bitmaps.getOrPut(id) { HashMap() }[index] = bitmap
    }

    fun getBitmap(id: Long, index: Int): Bitmap? = bitmaps[id]?.get(index)

    fun removeBitmap(id: Long, index: Int) {
        bitmaps[id]?.remove(index)
    }
}
