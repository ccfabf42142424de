/*
 * Shows a horizontal list of font samples, keeps one of them marked as selected, and records which
 * fonts were on screen so they can be reported as impressions. bindFontList must run first,
 * because it inflates the layout and creates the RecyclerView and adapter that every other method
 * uses. A tap on a row, or a call to setFontItemSelect, goes through
 * FontPickerAdapter.selectPosition. That method updates the selected flags, rebinds the list and
 * passes the index to the FontPickerCallback. Scrolling adds the visible font names to
 * fontsImpressed, and reportFontImpressions sends one track event per name and then empties the
 * set.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sz.mediasdk.databinding.MediaSdkViewFontPickerBinding
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.ui.view.colorpicker.ColorPickerView
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils

class SSZFontPickerContainerView(context: Context) : LinearLayout(context) {
    private var fontPickerCallback: FontPickerCallback? = null
    lateinit var adapter: FontPickerAdapter
    lateinit var binding: MediaSdkViewFontPickerBinding
    lateinit var rv: RecyclerView

    val TAG = "SSZFontPickerContainerView"

    /**
     * Font names seen on screen. Because it is a set, a font scrolled past many times is reported
     * only once per reporting round.
     */
    var fontsImpressed: MutableSet<String> = mutableSetOf()

    /**
     * Binds FontItem entries to SSZFontPickerItemView rows. The isSelected flag on each item is
     * the only record of which font is chosen.
     */
    class FontPickerAdapter(
        private val context: Context,
        var dataList: MutableList<FontItem>,
        private val rv: RecyclerView,

    ) : RecyclerView.Adapter<FontPickerAdapter.itemViewHolder>() {

        var callback: OnFontSelectedListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): itemViewHolder {
            val itemView = SSZFontPickerItemView(context)
            return itemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: itemViewHolder, position: Int) {
            val itemView = holder.getItemView() ?: return

            // set selected state
            if(dataList[position].isSelected) {
                itemView.setSelectedFont(true)
            } else {
                itemView.setSelectedFont(false)
            }

            // set font item data
            itemView.bindFont(dataList[position], position)
            // The listener captures the bound position, and this stays correct because
            // selectPosition calls notifyDataSetChanged, which rebinds every row with a fresh
            // listener.
            itemView.setOnClickListener { selectPosition(position) }

        }

        fun selectPosition(index: Int) {
            // Ignores -1 and any index past FontPickerDefaults.maxIndex(), leaving the current
            // selection unchanged and the callback not called.
            if(index == -1 || index > FontPickerDefaults.maxIndex()) {
                return
            }

            // All flags are cleared first so only one item stays selected: selecting 2 while 0 is
            // selected leaves only item 2 marked.
            for(dataItem in dataList) {
                if(dataItem.isSelected) {
                    dataItem.isSelected = false
                }
            }

            dataList[index].isSelected = true
            notifyDataSetChanged()

            // Fires on every accepted call, including reselecting the current item and calls made
            // through setFontItemSelect.
            callback?.onFontSelected(index)
        }

        fun setOnFontSelectedListener(callback: OnFontSelectedListener) {
            this.callback = callback
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        interface OnFontSelectedListener {
            fun onFontSelected(position: Int)
        }

        class itemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun getItemView(): SSZFontPickerItemView? {
                return itemView as? SSZFontPickerItemView
            }
        }
    }

    interface FontPickerCallback {
        fun onFontSelected(position: Int)
    }

    fun addBottomView(pickerView: ColorPickerView) {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.FILL_VERTICAL

        // Index 0 makes the picker the first child of this layout, ahead of any view already
        // added, such as the list inflated by bindFontList.
        addView(pickerView, 0, params)
    }

    // track visible fonts
    fun trackVisibleFonts(layoutManager: LinearLayoutManager?) {
        layoutManager?.run {
            // Names are collected only when first is at least 0, first is not above last, and last
            // is at most 4. For example, visible rows 0..3 add the names for indexes 0, 1, 2 and 3,
            // while a single visible row adds its own name.
            val firstVisiblePosition = findFirstVisibleItemPosition()
            val lastVisiblePosition = findLastVisibleItemPosition()

            // check range
            if (firstVisiblePosition < 0
                || firstVisiblePosition > lastVisiblePosition
                || lastVisiblePosition > 4) return
            if (firstVisiblePosition > lastVisiblePosition) return

            for (i in firstVisiblePosition..lastVisiblePosition) {
                // Repeated scroll callbacks over the same rows do no harm, because the set ignores
                // names it already holds.
                val fontName = FontStyleManager.getFontName(i)
                fontsImpressed.add(fontName)
            }
        }
    }

    // font list
    fun bindFontList(dataList:MutableList<FontItem>) {
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // lateinit fields set below become usable.
        binding = MediaSdkViewFontPickerBinding.inflate(LayoutInflater.from(context), this, true)
        rv = binding.fontList

        // 12 dp converted to pixels; the decoration adds this gap to the right of every row.
        val spacingPx = DisplayUtils.dpToPx(context, 12)
        // use item decorator to make item space
        rv.addItemDecoration(SSZFontPickerItemView.Decoration(spacingPx))

        // set adapter and layout manager
        adapter = FontPickerAdapter(context = context, dataList = dataList, rv = rv)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        rv.layoutManager = layoutManager
        rv.adapter = adapter

        // fontPickerCallback is read at click time, so setFontPickerCallback may be called before
        // or after this method.
        adapter.setOnFontSelectedListener(object: FontPickerAdapter.OnFontSelectedListener {
            override fun onFontSelected(position: Int) {
                fontPickerCallback?.onFontSelected(position)
            }
        })

        //add scrollListener after init adapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                trackVisibleFonts(recyclerView.layoutManager as? LinearLayoutManager)
            }
        })
    }

    fun reportFontImpressions(jobId: String) {
        Logger.info(TAG, "Report text font impression")
        // Captures the rows visible right now, so fonts shown without any scrolling are still
        // counted.
        trackVisibleFonts(rv.layoutManager as? LinearLayoutManager)
        if (fontsImpressed.size > 0) {
            for (fontImp in fontsImpressed) {
                // fall back to the default font style for empty names
                var fontString = fontImp
                if (fontString.isNullOrEmpty()) {
                    fontString = FontPickerDefaults.defaultFontStyle()
                }
                TrackReporter.getInstance().run {
                    reportEvent(
                        TrackUtils.formatBusinessId(JobIdUtils.getBusinessId(jobId)),
                        "video_edit_page",
                        TrackUtils.getSessionId(jobId, ""),
                        jobId,
                        fontString
                    )
                }
                Logger.info(TAG, "Font Style: $fontString")
            }
        }
        // The set is emptied after reporting, so the next call reports only fonts seen since this
        // one.
        fontsImpressed.clear()
    }

    fun setFontItemSelect(position: Int) {
        // Scrolls first so the chosen font is on screen; selectPosition then also notifies the
        // callback.
        rv.scrollToPosition(position)
        adapter.selectPosition(position)
    }

    fun setFontPickerCallback(callBack: FontPickerCallback) {
        fontPickerCallback = callBack
    }
}
