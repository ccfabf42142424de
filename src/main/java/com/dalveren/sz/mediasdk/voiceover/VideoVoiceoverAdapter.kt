/*
 * Supplies a RecyclerView strip of thumbnail images for a voiceover trim range, all taken from one
 * frame of the source media. refreshThumbnails decodes a single bitmap at the start time and fills
 * the list with that same instance `count` times, then rebinds everything. replaceBitmap swaps
 * individual slots afterwards. extractThumbnail decodes images directly, and for other types grabs
 * a video frame. Any failure falls back to a placeholder drawable.
 */
package com.dalveren.sz.mediasdk.voiceover

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.utils.BitmapUtils
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverTrimParams
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class VideoVoiceoverAdapter(private val context: Context):
    RecyclerView.Adapter<VideoVoiceoverAdapter.VoiceoverViewHolder>() {
    /**
     * Several slots can hold the same Bitmap instance, so changing one bitmap object shows in
     * every row that shares it.
     */
    val bitmaps = ArrayList<Bitmap>()

    @SuppressLint("NotifyDataSetChanged")
    fun refreshThumbnails(context: Context, params: VoiceOverTrimParams, widthDp: Int, count: Int) {
        // A non-positive count returns early and leaves the current list and views as they were.
        if (count <= 0) {
            return
        }
        val targetWidth = DisplayUtils.dpToPx(context, widthDp)
        // One decode for the whole strip: count = 10 gives ten references to this bitmap.
        val bitmap = extractThumbnail(params, targetWidth)
        bitmaps.clear()
        for(index in 0 until count) {
            bitmaps.add(bitmap)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceoverViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(LayoutRes.voiceoverThumbItem, parent, false)
        return VoiceoverViewHolder(itemView)
    }

    /**
     * Never returns null, because both decode paths fall back to the placeholder resource.
     */
    fun extractThumbnail(params: VoiceOverTrimParams, targetWidh: Int): Bitmap {
        val path: String? = params.path
        val type: String? = params.mimeType
        val startTimeMills: Long = params.startTimeMillis
        // A mime type such as "image/jpeg" takes the sampled-decode branch; a null type takes the
        // video branch.
        val target = if (type != null && type.contains("image")) {
            BitmapUtils.decodeSampledBitmap(path, targetWidh, targetWidh)
        } else {
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(path)
                // The retriever takes microseconds, so 1500 ms becomes 1,500,000 µs.
                val frameTime = TimeUnit.MILLISECONDS.toMicros(startTimeMills)
                retriever.getFrameAtTime(frameTime)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                // Release runs even after a failure, and its own IOException is caught so it can't
                // replace the frame result.
                try {
                    retriever?.release()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } ?: BitmapFactory.decodeResource(context.resources, DrawableRes.thumbnailPlaceholder)

        return target
    }

    fun replaceBitmap(position: Int, bitmap: Bitmap) {
        // Out-of-range positions are logged and ignored rather than thrown.
        if (position < 0 || position >= bitmaps.size) {
            Logger.warn("VideoVoiceoverAdapter", "setBitmap illegal, position = $position")
            return
        }
        bitmaps[position] = bitmap
        // Rebinds only this row instead of the whole list.
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: VoiceoverViewHolder, position: Int) {
        holder.thumb.setImageBitmap(bitmaps[position])
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }


    class VoiceoverViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val thumb: ImageView

        init {
            thumb = itemView.findViewById(ViewIds.iv_thumb)
        }
    }
}
