/*
 * A frame that asks PdfRenderController to open a PDF file and, only on success, shows its pages
 * in a RecyclerView with a page counter. The open callback posts showPreview to the UI thread; on
 * failure nothing in the layout changes. showPreview installs the adapter, a scroll listener that
 * updates the counter and hides it after a pause, and a lifecycle observer. On ON_DESTROY that
 * observer cancels the pending hide and closes the controller.
 */
package com.dalveren.filepreview.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.filepreview.PreviewStrings
import com.dalveren.filepreview.databinding.PdfPreviewBinding
import java.io.File

@SuppressLint("ViewConstructor")
@RequiresApi(21)
class PdfPreviewView(
    context: Context,
    private val lifecycle: Lifecycle,
    file: File
) : FrameLayout(context), LifecycleObserver {
    /**
     * Passing this as parent attaches the inflated layout directly to the frame.
     */
    private val binding = PdfPreviewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        val controller = PdfRenderController(file)
        controller.openDocument { success ->
            if (success) {
                post {
                    showPreview(controller)
                }
            }
        }
    }

    private fun showPreview(controller: PdfRenderController) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.adapter = PdfAdapter(controller)

        binding.pageIndicator.visibility = View.VISIBLE
        // Before any scroll the counter reads page 1 of the total.
        binding.pageIndicator.text = context.getString(PreviewStrings.pageIndicatorFormat, 1, controller.getPageCount())

        // The scroll listener and the destroy observer share this handler, so destroy can cancel a
        // pending hide.
        val handler = Handler(Looper.getMainLooper())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    binding.pageIndicator.visibility = View.VISIBLE
                    // Positions are 0-based and the text is 1-based, so index 0 reads as page 1.
                    // When no page is fully visible, the last partly visible page is shown
                    // instead.
                    var pageIndex = it.findLastCompletelyVisibleItemPosition()
                    // -1 means no row matches, for example when one tall page fills the screen.
                    if (pageIndex == -1) {
                        pageIndex = it.findLastVisibleItemPosition()
                    }
                    if (pageIndex != -1) {
                        binding.pageIndicator.text = context.getString(PreviewStrings.pageIndicatorFormat, pageIndex + 1, controller.getPageCount())

                        // Hide the page indicator once scrolling has been idle for a while
                        handler.removeCallbacksAndMessages(null)
                        // Clearing first restarts the timer on each scroll event, so the counter
                        // disappears 1500 ms after the last one.
                        handler.postDelayed({ binding.pageIndicator.visibility = View.INVISIBLE }, 1500)
                    }
                }
            }
        })

        // The observer is registered only after a successful open, so close is reached only for an
        // opened document.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                handler.removeCallbacksAndMessages(null)
                // Pending hides are dropped before closing, so none runs after destroy.
                controller.close()
            }
        })
    }
}
