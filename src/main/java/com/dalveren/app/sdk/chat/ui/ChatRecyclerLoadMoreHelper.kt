/*
 * Adds a load-more footer to a FooterViewAdapter and watches scrolling to request the next page.
 * The adapter calls createLoadMoreView when it needs the footer, and the helper keeps references
 * to the footer and its progress view. When the last item is fully visible, the listener fires
 * once and the footer is shown. The footer stays visible, blocking further requests, until the
 * owner calls hideLoadMoreViews after new data arrives.
 */
package com.dalveren.app.sdk.chat.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.base.FooterViewAdapter

internal class ChatRecyclerLoadMoreHelper(
    private val recyclerView: RecyclerView,
    adapter: FooterViewAdapter,
) : RecyclerView.OnScrollListener() {
    private var loadMoreView: View? = null
    private var progressView: View? = null
    private var listener: OnLoadMoreListener? = null

    init {
        adapter.setFooterViewProvider {
            createLoadMoreView()
        }
        recyclerView.addOnScrollListener(this)
        hideLoadMoreViews()
    }

    /**
     * The null-safe calls let this run before the footer exists, as it does in init.
     */
    fun hideLoadMoreViews() {
        progressView?.visibility = View.GONE
        loadMoreView?.visibility = View.GONE
    }

    private fun createLoadMoreView(): View {
        val inflater = LayoutInflater.from(recyclerView.context)
        loadMoreView = inflater.inflate(LayoutIds.loadMoreFooter, recyclerView, false)
        progressView = loadMoreView?.findViewById(ViewIds.loadMoreProgress)
        loadMoreView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        return loadMoreView!!
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()

            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                // count - last <= 1 holds when the last fully visible position is the final index:
                // with 21 items, last = 20 gives 1.
                val count = layoutManager.itemCount
                // load more once the last item is fully shown, unless the list starts at the top
                if (count - last <= 1 && first != 0) {
                    // A visible footer marks a request in flight, so further scroll events don't
                    // fire again until hideLoadMoreViews resets it.
                    if (loadMoreView?.visibility != View.VISIBLE) {
                        // Passes the layout manager's total count, which the listener uses to size
                        // the next request.
                        listener?.onLoadMore(count)
                        loadMoreView?.visibility = View.VISIBLE
                        progressView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun interface OnLoadMoreListener {
        fun onLoadMore(itemCount: Int)
    }

    fun setListener(listener: OnLoadMoreListener) {
        this.listener = listener
    }
}
