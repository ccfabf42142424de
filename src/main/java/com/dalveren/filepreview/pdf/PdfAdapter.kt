/*
 * Shows each PDF page as a RecyclerView row whose image comes from PdfRenderController. Binding
 * first applies the page's known aspect ratio so the row has a height, then asks the controller
 * for a bitmap at pageWidth. The callback shows the bitmap only while the holder still holds that
 * position, and waits for re-attachment if the row is detached. pageWidth is set when the adapter
 * joins the RecyclerView, and recycled holders drop their bitmap.
 */
package com.dalveren.filepreview.pdf

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.filepreview.FilePreviewResources
import com.dalveren.filepreview.databinding.ItemPdfPageBinding

@RequiresApi(21)
class PdfAdapter(val renderController: PdfRenderController) : RecyclerView.Adapter<PdfAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemPdfPageBinding) : RecyclerView.ViewHolder(binding.root) {
        val image = binding.page

        /**
         * A null ratio leaves whatever ratio the view already had.
         */
        fun bindAspectRatio(aspectRatio: Float?) {
            if (aspectRatio != null) {
                image.post { image.aspectRatio = aspectRatio }
            }
        }

        fun showBitmap(bitmap: Bitmap?) {
            // Posting runs the update on the view's UI thread, whatever thread the render callback
            // arrives on.
            image.post {
                bitmap?.let {
                    // A 1000x1414 bitmap gives a ratio of about 0.707; a null bitmap keeps the old
                    // ratio and clears the image.
                    image.aspectRatio = it.width.toFloat() / it.height
                }
                image.setImageBitmap(bitmap)
            }
        }
    }

    var pageWidth: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPdfPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = renderController.getPageCount()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindAspectRatio(renderController.getAspectRatio(position))

        // Views are touched only through showBitmap, which posts to the UI thread; a null bitmap
        // is ignored.
        renderController.loadBitmap(position, pageWidth) { bitmap ->
            bitmap?.let {
                val itemView = holder.itemView
                if (ViewCompat.isAttachedToWindow(itemView)) {
                    // A holder rebound to another page since the request must not show this page's
                    // bitmap.
                    if (holder.adapterPosition == position) {
                        holder.showBitmap(it)
                    }
                } else {
                    // Defer showing the page until the item view is attached again
                    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewDetachedFromWindow(v: View) {}

                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself so it runs once per pending bitmap.
                            itemView.removeOnAttachStateChangeListener(this)
                            if (holder.adapterPosition == position) {
                                holder.showBitmap(it)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A 1080px-wide list with a 16px margin gives 1080 - 32 = 1048.
        pageWidth = recyclerView.width - recyclerView.context.resources.getDimensionPixelSize(FilePreviewResources.pageMargin) * 2
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing here keeps a reused holder from briefly showing the previous page.
        holder.showBitmap(null)
    }
}
