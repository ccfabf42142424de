/*
 * Shows template cards in a RecyclerView grid. Each row gets a template's name, its description
 * and its first display tag, and card clicks pass the row position to an OnItemClickListener. The
 * cover image is loaded in RGB_565 and center-cropped to a quarter of the screen width with a 9:16
 * shape; for example, a 1080 px screen gives 270 by 480 (1080*16/9/4). The list passed in is kept
 * as is, not copied, so the caller, getTemplates and addTemplates all share it. addTemplates does
 * not notify the adapter, so callers must refresh it after adding.
 */
package com.dalveren.sz.mediasdk.template

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger

class GridTemplatesAdapter(context: Context?,
                           templateList: ArrayList<TemplatesModelWrapper>,
                           onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<GridTemplatesAdapter.ViewHolder>() {
    private val context: Context?
    private val templates: ArrayList<TemplatesModelWrapper>
    private val onItemClickListener: OnItemClickListener

    /**
     * Lock held only while addTemplates appends.
     */
    private val lock = Any()

    /**
     * Appends items from list that contains reports as absent, keeping their order. Repeats inside
     * list itself are also added once, because the first copy is already present when the next is
     * checked.
     */
    fun addTemplates(list: ArrayList<TemplatesModelWrapper>) {
        synchronized(lock) {
            for (template in list) {
                if (!this.templates.contains(template)) {
                    this.templates.add(template)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Out-of-range positions, or a missing context, leave the holder showing whatever it last
        // had.
        if (position < 0 || position >= templates.size || context == null) {
            return
        }
        // Wrappers without a templateModel are skipped the same way.
        val model = templates[position].templateModel ?: return

        holder.titleView?.setText(model.templateName)

        holder.descView?.setText(model.desc)

        // Only the first display tag is shown. A null or empty tag list, or an empty first entry,
        // hides the tag view.
        if (model.displayTags != null && model.displayTags.size > 0 && !TextUtils.isEmpty(model.displayTags[0])) {
            holder.tagView?.apply { visibility = View.VISIBLE }
            holder.tagView?.setText(model.displayTags[0])
        } else {
            holder.tagView?.visibility = View.GONE
        }

        // Clear the recycled images and show the cover until the new one is loaded
        holder.coverView?.setImageResource(0)
        holder.placeholderView?.setImageResource(0)
        holder.coverView?.visibility = View.VISIBLE
        holder.placeholderView?.visibility = View.INVISIBLE

        //背景图片
        SSZMediaImageLoader.newRequest(context).load(model.coverUrl)
                .config(Bitmap.Config.RGB_565)
                .resize(DisplayUtils.getScreenWidth(context) / 4, DisplayUtils.getScreenWidth(context) * 16 / 9 / 4)
                .centerCrop()
                .into(holder.coverView)

        Logger.info(TAG,
                "load cover url = " + model.coverUrl + " name = " + model.templateName + " position = " + position
        )

        // The click handler captures the position at bind time. It stays correct only while no
        // earlier items are removed or reordered.
        holder.cardView?.setOnClickListener {
            handleItemClick(position, it)
        }
    }

    /**
     * After logging, only the position is passed on to the listener.
     */
    private fun handleItemClick(position: Int, view: View) {
        Logger.info(TAG, "跳转template详情页")
        onItemClickListener.onItemClick(position)
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

    /**
     * Inflated with attachToRoot false, because the RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView =
                LayoutInflater.from(parent.context).inflate(LayoutRes.gridTemplateItem, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    /**
     * Returns the live backing list, so changes made through it show only after the adapter is
     * notified.
     */
    fun getTemplates(): ArrayList<TemplatesModelWrapper> {
        return templates
    }

    fun isTemplatesEmpty(): Boolean {
        return templates.isEmpty()
    }

    /**
     * Looks up each subview once per holder. Every field is nullable because findViewById returns
     * null when the layout lacks that id.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cardView: CardView?
        val coverView: ImageView?
        val placeholderView: ImageView?
        val titleView: TextView?
        val tagView: TextView?
        val descView: TextView?

        init {
            cardView = view.findViewById<CardView>(ViewIds.templateCard)
            coverView = view.findViewById<ImageView>(ViewIds.templateCover)
            placeholderView = view.findViewById<ImageView>(ViewIds.templatePlaceholder)
            titleView = view.findViewById<TextView>(ViewIds.templateTitle)
            tagView = view.findViewById<TextView>(ViewIds.templateTag)
            descView = view.findViewById<TextView>(ViewIds.templateDesc)
        }
    }

    companion object {
        private const val TAG = "GridTemplatesAdapter"
    }

    /**
     * Runs after the property declarations and gives each val its constructor argument.
     */
    init {
        this.context = context
        this.templates = templateList
        this.onItemClickListener = onItemClickListener
    }
}
