/*
 * A RecyclerView adapter for a music library list in which position 0 is drawn as a special
 * non-music entry and every other position as a music row. The adapter holds the selected and
 * playing positions, each with its previous value; the host reads and changes them through the
 * getters and setters, and the rows read them when bound. Music rows bind the title, the cover,
 * the progress bar and the playing highlight from that state. A tap on a row either reports a play
 * request or, on the row that is already selected and playing, stops it and clears both states.
 * Covers load through SSZMediaImageLoader and fade in the first time they load.
 */
package com.dalveren.sz.mediasdk.editpage.panel.music

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.mediautils.loader.ImageLoadListener
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView

class SSZMusicLibAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var musicList: List<MusicInfo>? = null
    private var listener: MusicActionListener? = null
    /**
     * init sets musicViewType to 1 while specialViewType stays 0, so onCreateViewHolder can tell
     * the two apart; any type other than musicViewType gets the special holder.
     */
    private val musicViewType: Int
    private var specialViewType: Int = 0
    /**
     * -1 means "no position"; init sets all four position fields to -1.
     */
    private var selectedPosition: Int
    private var previousSelectedPosition: Int
    private var playingPosition: Int
    private var previousPlayingPosition: Int

    /**
     * onMusicAction gets the adapter position, with isPlay true for a play request and false when
     * the playing row was tapped again to stop it.
     */
    interface MusicActionListener {
        fun onMusicAction(position: Int, isPlay: Boolean)
        fun onSpecialItemClick()
    }

    init {
        musicViewType = 1
        playingPosition = -1
        previousPlayingPosition = -1
        selectedPosition = -1
        previousSelectedPosition = -1
    }

    /**
     * Resets the previous value too, so after this call nothing records which row was selected
     * before.
     */
    fun clearSelection() {
        selectedPosition = -1
        previousSelectedPosition = -1
    }

    /**
     * Shifts current into previous before storing pos: with 3 selected, moveSelection(5) leaves
     * previous 3 and selected 5.
     */
    fun moveSelection(pos: Int) {
        previousSelectedPosition = selectedPosition
        selectedPosition = pos
    }

    fun clearPlaying() {
        playingPosition = -1
        previousPlayingPosition = -1
    }

    /**
     * Same shift as moveSelection: with 2 playing, setPlayingPosition(6) leaves previous 2 and
     * playing 6.
     */
    fun setPlayingPosition(pos: Int) {
        previousPlayingPosition = playingPosition
        playingPosition = pos
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getPreviousSelectedPosition(): Int {
        return previousSelectedPosition
    }

    fun getPreviousPlayingPosition(): Int {
        return previousPlayingPosition
    }

    fun getPlayingPosition(): Int {
        return playingPosition
    }

    fun setListener(listener: MusicActionListener?) {
        this.listener = listener
    }

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    fun setPreviousSelectedPosition(pos: Int) {
        previousSelectedPosition = pos
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(musicList: List<MusicInfo>?) {
        // Keeps the caller's list reference and redraws every row.
        this.musicList = musicList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (musicList == null) 0 else musicList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Insert special item that are not music, assign viewtype
        return if (position == 0) {
            specialViewType
        } else {
            musicViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (musicList == null) {
            return
        }
        // position indexes the list directly, so element 0 backs the special row and element n
        // backs row n.
        val info = musicList!![position]

        // -1 marks an unset rank. The first bind stores the position, so rank -1 bound at position
        // 4 becomes 4, and later binds keep that value.
        info.rank = if (info.rank != -1) info.rank else position

        if (holder is MusicLibHolder) {
            holder.bind(info, selectedPosition, playingPosition)
        }
        if (holder is SpecialItemHolder) {
            bindSpecialItem(holder, info)
        }
    }

    private fun bindSpecialItem(holder: SpecialItemHolder, info: MusicInfo) {
        holder.getTitle().text = info.musicTitle
        holder.getImage().setImageResource(DrawableRes.ic_music_lib_special)
        // A new click listener is set on each bind and replaces the old one, so the listener set
        // at bind time is the one that gets called.
        holder.getContent().setOnClickListener(View.OnClickListener { listener?.onSpecialItemClick() })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (musicViewType == viewType) {
            val musicItemView = LayoutInflater.from(
                parent.context
            ).inflate(LayoutRes.MEDIA_SDK_ITEM_MUSIC_LIB, parent, false)
            holder = MusicLibHolder(musicItemView, listener)
        } else {
            // Both branches inflate the same layout; only the holder class chosen differs.
            val musicItemView = LayoutInflater.from(
                parent.context
            ).inflate(LayoutRes.MEDIA_SDK_ITEM_MUSIC_LIB, parent, false)
            holder = SpecialItemHolder(musicItemView)
        }
        return holder
    }

    inner class SpecialItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: RoundedImageView = itemView.findViewById(ViewIds.image_music)
        private val titleText: TextView = itemView.findViewById(ViewIds.text_name)
        private val contentLayout: ConstraintLayout = itemView.findViewById(ViewIds.cl_content)

        fun getImage(): RoundedImageView {
            return image
        }

        fun getTitle(): TextView {
            return titleText
        }

        fun getContent(): ConstraintLayout {
            return contentLayout
        }
    }

    inner class MusicLibHolder(itemView: View, private val listener: MusicActionListener?) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val imageRoot: ConstraintLayout = itemView.findViewById(ViewIds.cl_image_root)
        private val musicImage: RoundedImageView = itemView.findViewById(ViewIds.image_music)
        private val progressBar: ProgressBar = itemView.findViewById(ViewIds.pb)
        private val titleText: TextView = itemView.findViewById(ViewIds.text_name)
        private val contentLayout: ConstraintLayout = itemView.findViewById(ViewIds.cl_content)

        fun bind(musicInfo: MusicInfo, selectPosition: Int, playPosition: Int) {
            titleText.text = musicInfo.musicTitle
            loadCover(musicImage, musicInfo)
            updateState(musicInfo, selectPosition)
            // The image root and the title are highlighted only on the row whose adapterPosition
            // equals the playing position.
            imageRoot.isSelected = adapterPosition == playPosition
            titleText.isSelected = adapterPosition == playPosition
            // The tag carries the MusicInfo so onClick can get it back from the clicked view.
            contentLayout.tag = musicInfo
            contentLayout.setOnClickListener(this)
        }

        /**
         * States -2 to 0, 4 and 6 hide the bar with INVISIBLE. States 1, 2 and 5 show it on the
         * selected row and use GONE on other rows. Any other state leaves the visibility a
         * recycled view had from its last bind.
         */
        fun updateState(musicInfo: MusicInfo, selectPosition: Int) {
            // The progress bar shows only on the selected item, and only in states 1, 2 and 5
            when (musicInfo.state) {
                -2, -1, 0 -> {
                    progressBar.visibility = View.INVISIBLE
                }

                1, 2, 5 -> {
                    if (selectPosition == adapterPosition) {
                        progressBar.visibility = View.VISIBLE
                    } else {
                        progressBar.visibility = View.GONE
                    }
                }

                4, 6 -> {
                    progressBar.visibility = View.INVISIBLE
                }

                else -> {}
            }
        }

        fun loadCover(imageView: RoundedImageView, musicInfo: MusicInfo) {
            val loader = SSZMediaImageLoader.newRequest(imageView.getContext())
            // For local music the loader gets an "audioimg:" Uri built from the path, songid and
            // albumId.
            val request = if (musicInfo.isLocalMusic) {
                loader.load(
                    Uri.parse(
                        "audioimg:" + musicInfo.musicPath +
                            "?songid=" + musicInfo.songid + "&albumid=" + musicInfo.albumId
                    )
                )
            } else {
                if (!TextUtils.isEmpty(musicInfo.cover)) {
                    loader.loadUrl(musicInfo.cover)
                } else {
                    // With no cover URL, the default drawable is set at once and a request with an
                    // empty URL is still made, so the options chained below still run.
                    imageView.setImageResource(DrawableRes.ic_music_cover_default)
                    loader.loadUrl("")
                }
            }
            // Every cover is decoded at a 48dp square with centre crop, in RGB_565 and without
            // animation; the placeholder and the error image are both the default cover.
            request.resize(
                DisplayUtils.dpToPx(imageView.context, 48),
                DisplayUtils.dpToPx(imageView.context, 48)
            ).centerCrop()
                .placeholder(DrawableRes.ic_music_cover_default).error(DrawableRes.ic_music_cover_default)
                .tag("media_sdk_photo_tag").dontAnimate()
                .bitmapConfig(Bitmap.Config.RGB_565).into(imageView, CoverLoadListener(musicInfo, imageView))
        }

        override fun onClick(v: View) {
            // selectedPosition is moved to this row before the comparison below, so
            // previousSelectedPosition holds the row that was selected before the tap.
            previousSelectedPosition = selectedPosition
            selectedPosition = adapterPosition
            val musicInfo = v.tag as MusicInfo

            // Example: with row 3 selected and playing, tapping row 3 clears both states, drops
            // the trim, reports false and redraws row 3. With row 3 selected but row 5 playing, a
            // tap on 3 leaves previous 3 and selected 5. A tap on row 7 reports a play request for
            // 7 and redraws no row.
            if (previousSelectedPosition == adapterPosition) {
                if (playingPosition == adapterPosition) {
                    clearPlaying()
                    clearSelection()
                    // 清除已选音乐的裁剪
                    musicInfo.trimAudioParams = null
                    listener?.onMusicAction(adapterPosition, false)
                    notifyItemChanged(adapterPosition)
                } else {
                    moveSelection(playingPosition)
                }
            } else {
                listener?.onMusicAction(adapterPosition, true)
            }
        }

        /**
         * The fade runs only while loadCoverSuccessful is false. Because the flag lives on the
         * shared MusicInfo, binding the same item again does not fade again. onError resets the
         * flag, so the next successful load fades in once more.
         */
        inner class CoverLoadListener(private val musicInfo: MusicInfo, private val imageView: RoundedImageView) :
            ImageLoadListener {
            override fun onSuccess() {
                if (!musicInfo.loadCoverSuccessful) {
                    musicInfo.loadCoverSuccessful = true
                    // Over 500 ms, each animation frame applies the animated int to the image
                    // alpha.
                    val animator = ValueAnimator.ofInt(255)
                    animator.duration = 500
                    animator.addUpdateListener { animation ->
                        applyAlpha(
                            imageView,
                            animation
                        )
                    }
                    animator.start()
                }
            }

            override fun onError() {
                musicInfo.loadCoverSuccessful = false
            }

            private fun applyAlpha(imageView: RoundedImageView, animation: ValueAnimator) {
                // The value is an Int because the animator was built with ofInt.
                val alpha = animation.animatedValue as Int
                imageView.setImageAlpha(alpha)
            }
        }
    }
}
