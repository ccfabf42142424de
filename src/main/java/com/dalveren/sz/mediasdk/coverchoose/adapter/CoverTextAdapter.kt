/*
 * Shows a list of text-effect entities as square thumbnail cells with titles, and marks one of
 * them as selected by id. setData replaces the whole backing list and rebinds every row, while
 * setSelectedId rebinds only the old and the new selected rows, so just one row shows as selected
 * with a bold title. Each bind sizes the cell from the screen width and then loads a drawable or
 * the entity thumbnail into a ThumbnailTarget. That target switches the image background between
 * the normal and the loading drawable as the load starts, succeeds or fails.
 */
package com.dalveren.sz.mediasdk.coverchoose.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.databinding.MediaSdkItemCoverTextBinding
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextEntity
import com.dalveren.sz.mediasdk.mediautils.loader.BitmapTarget
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils

@SuppressLint("NotifyDataSetChanged")
class CoverTextAdapter(context: Context) : RecyclerView.Adapter<CoverTextAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds a copy of the last list passed to setData, and adapter positions index into it
     * directly.
     */
    private val entities: MutableList<EffectTextEntity> = mutableListOf()

    private var onItemClickListener: ((entity: EffectTextEntity) -> Unit)? = null

    /**
     * Compared with entity.id on every bind to choose the selected look; null means that no row is
     * selected.
     */
    private var selectedId: String? = null

    /**
     * A null or empty list leaves the adapter empty, and the elements are copied, so later changes
     * to the caller's list show only after another setData call.
     */
    fun setData(list: List<EffectTextEntity>?) {
        entities.clear()
        if (list?.isNotEmpty() == true) {
            entities.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((entity: EffectTextEntity) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setSelectedId(id: String) {
        // The old id is refreshed first, while selectedId still holds it, so its row rebinds with
        // the selected look removed.
        if (selectedId != null) {
            refreshItemById(selectedId!!)
        }

        selectedId = id
        refreshItemById(id)
    }

    fun refreshItem(entity: EffectTextEntity) {
        refreshItemById(entity.id)
    }

    fun refreshItemById(id: String) {
        // An id that is not in entities falls back to a full rebind, so a selection change is
        // never silently skipped.
        val index = entities.indexOfFirst { it.id == id }
        if (index == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MediaSdkItemCoverTextBinding.inflate(inflater)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = entities[position]
        holder.bindEntity(entity)
        // Selection, bold title and click listener are all reset on every bind because holders are
        // recycled between positions, and a stale value would stay on a reused row.
        holder.itemView.isSelected = entity.id == selectedId
        holder.binding.coverText.paint?.isFakeBoldText = entity.id == selectedId
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(entity)
        }
    }

    class ViewHolder(val binding: MediaSdkItemCoverTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindEntity(entity: EffectTextEntity) {
            val context = itemView.context

            // The cell is square and its side comes from the screen width; for example a 1080 px
            // screen at density 3 gives (1080 - 48 - 5 * 36) / 5.5 = 852 / 5.5, which truncates to
            // 154 px.
            val width = ((DisplayUtils.getScreenWidth(context) -
                    DisplayUtils.dpToPx(context, 16) - DisplayUtils.dpToPx(context, 12) * 5).toFloat() / 5.5f).toInt()
            val height = width
            binding.coverContainer.layoutParams = ConstraintLayout.LayoutParams(width, height)
            if (entity.isNone) {
                // 无
                SSZMediaImageLoader.newRequest(context)
                    .loadResource(R.drawable.media_sdk_ic_cover_text_none)
                    .into(ThumbnailTarget(binding.coverImage, entity))
            } else if (entity.isStandard) {
                // 初始的字体
                SSZMediaImageLoader.newRequest(context)
                    .loadResource(R.drawable.media_sdk_ic_cover_text_standard)
                    .into(ThumbnailTarget(binding.coverImage, entity))
            } else {
                if (entity.isDownloaded()) {
                    // 已经下载了
                    SSZMediaImageLoader.newRequest(context)
                        .load(entity.thumbnail)
                        .into(ThumbnailTarget(binding.coverImage, entity))
                } else {
                    // 没有下载，加载默认图片
                    SSZMediaImageLoader.newRequest(context)
                        .load("")
                        .into(ThumbnailTarget(binding.coverImage, entity))
                }
            }
            // Padding is set in both branches because a recycled holder would otherwise keep the
            // padding of the entity it showed before.
            if (entity.isStandard || entity.isNone) {
                val padding = DisplayUtils.dpToPx(context, 8)
                binding.coverImage.setPadding(padding, padding, padding, padding)
            } else {
                binding.coverImage.setPadding(0, 0, 0, 0)
            }
            binding.coverText.text = entity.name
        }
    }

    class ThumbnailTarget(
        private val imageView: ImageView,
        private val entity: EffectTextEntity
    ) : BitmapTarget(imageView) {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            imageView.setBackgroundResource(R.drawable.media_sdk_bg_cover_item_bg)
            imageView.setImageBitmap(bitmap)
        }

        override fun onLoadFailed(drawable: Drawable?) {
            imageView.setBackgroundResource(R.drawable.media_sdk_bg_cover_item_bg_loading)
            imageView.setImageBitmap(null)
        }

        /**
         * The old bitmap is cleared at once so a recycled cell never shows the previous thumbnail,
         * and fixed entities keep the normal background while others show the loading one until
         * onBitmapLoaded or onLoadFailed runs.
         */
        override fun onLoadStarted(drawable: Drawable?) {
            imageView.setImageBitmap(null)
            if (entity.isFixed) {
                imageView.setBackgroundResource(R.drawable.media_sdk_bg_cover_item_bg)
            } else {
                imageView.setBackgroundResource(R.drawable.media_sdk_bg_cover_item_bg_loading)
            }
        }
    }
}
