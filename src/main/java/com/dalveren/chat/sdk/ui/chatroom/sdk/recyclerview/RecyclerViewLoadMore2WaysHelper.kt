/*
 * Adds load-more indicators at both ends of a RecyclerView and fires top and bottom load requests
 * while the user scrolls. On creation it installs view factories into the adapter and registers
 * itself as a scroll listener; every view the adapter obtains is inflated and tracked in
 * headerViews or footerViews. During drag or settle, onScrolled shows the indicators for enabled
 * ends and calls LoadMoreListener near each end. The loading flags block repeat requests until
 * finishHeaderLoading, finishFooterLoading or resetState clears them. Both scroll events are
 * passed on to the optional scrollListener.
 */
package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.chat.sdk.ChatSdkLayoutIds

class RecyclerViewLoadMore2WaysHelper(
    private val recyclerView: RecyclerView,
    adapter: RecyclerBaseAdapter
) : RecyclerView.OnScrollListener() {

    companion object

    /**
     * Holds the last state from onScrollStateChanged; onScrolled acts only when it is dragging or
     * settling.
     */
    private var scrollState: Int = 0

    // Load-more switches and in-progress flags for each end
    private var footerLoadMoreEnabled: Boolean = false
    private var headerLoadMoreEnabled: Boolean = false
    private var footerLoading: Boolean = false
    private var headerLoading: Boolean = false

    private val headerViews = mutableListOf<View>()
    private val footerViews = mutableListOf<View>()

    /**
     * Receives every scroll event after this helper handles it.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private var loadMoreListener: LoadMoreListener? = null

    init {
        // From here on the adapter builds its header and footer through this helper, so every
        // indicator view ends up in these lists.
        adapter.setHeaderView(::createHeaderView)
        adapter.setFooterView(::createFooterView)
        hideAll()
        recyclerView.addOnScrollListener(this)
    }

    fun getFooterViews(): List<View> = footerViews

    fun getHeaderViews(): List<View> = headerViews

    fun setScrollListener(l: RecyclerView.OnScrollListener) {
        this.scrollListener = l
    }

    fun setHeaderLoadMoreEnabled(enabled: Boolean) {
        headerLoadMoreEnabled = enabled
    }

    fun setFooterLoadMoreEnabled(enabled: Boolean) {
        footerLoadMoreEnabled = enabled
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    private fun hideAll() {
        hideViews(getFooterViews())
        hideViews(getHeaderViews())
    }

    private fun hideViews(views: List<View>) {
        views.forEach { hideView(it) }
    }

    /**
     * Collapses the view to a height of 1 and marks it GONE, creating MATCH_PARENT params when the
     * view has none yet.
     */
    private fun hideView(view: View) {
        val lp = view.layoutParams
        if (lp == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        } else {
            lp.height = 1
        }
        view.visibility = View.GONE
    }

    private fun showView(view: View) {
        val lp = view.layoutParams
        if (lp == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.visibility = View.VISIBLE
    }

    fun nextPosition(position: Int) = position + 1

    private fun allHidden(views: List<View>) =
        views.all { it.visibility == View.VISIBLE }

    private fun checkLoadMoreBottom() {
        // footerLoading is set before the callback, so later scroll events send no new request
        // until finishFooterLoading or resetState.
        if (allHidden(getFooterViews()) && footerLoadMoreEnabled && !footerLoading) {
            footerLoading = true
            loadMoreListener?.onLoadMoreBottom()
        } else if (!footerLoadMoreEnabled) {
            hideViews(getFooterViews())
        }
    }

    private fun checkLoadMoreTop() {
        // headerLoading is set before the callback, so repeated scroll events do not send a second
        // top request.
        if (allHidden(getHeaderViews()) && headerLoadMoreEnabled && !headerLoading) {
            headerLoading = true
            loadMoreListener?.onLoadMoreTop()
        } else if (!headerLoadMoreEnabled) {
            hideViews(getHeaderViews())
        }
    }

    fun finishHeaderLoading() {
        headerLoading = false
        hideViews(getHeaderViews())
    }

    fun finishFooterLoading() {
        footerLoading = false
        hideViews(getFooterViews())
    }

    private fun createFooterView(): View {
        val view = LayoutInflater.from(this.recyclerView.context).inflate(
            ChatSdkLayoutIds.loadMoreLayout,
            this.recyclerView, false
        )
        // A new view copies the state of the latest footer: it starts hidden when the list is
        // empty or the last footer is not visible.
        if (footerViews.isEmpty() || footerViews.last().visibility != View.VISIBLE) {
            hideView(view)
        }
        footerViews.add(view)
        return view
    }

    private fun createHeaderView(): View {
        val view = LayoutInflater.from(this.recyclerView.context).inflate(
            ChatSdkLayoutIds.loadMoreLayout,
            this.recyclerView, false
        )
        // The same rule as for footers: a new header stays visible only when the latest header is
        // visible.
        if (headerViews.isEmpty() || headerViews.last().visibility != View.VISIBLE) {
            hideView(view)
        }
        headerViews.add(view)
        return view
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
        // The state is stored before forwarding, so onScrolled sees the current scroll phase.
        scrollListener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var lastCompletelyVisibleItemPosition: Int
            var firstCompletelyVisibleItemPosition: Int

            when (scrollState) {
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    // True when the last fully visible item is not the final one; for example,
                    // itemCount 50 and last 48 gives 2 > 1.
                    if (layoutManager.itemCount - lastCompletelyVisibleItemPosition > 1) {
                        if (headerLoadMoreEnabled) {
                            headerViews.forEach {
                                if (it.visibility != View.VISIBLE) {
                                    showView(it)
                                }
                            }
                        }
                        // A top load is checked once one of the first six positions (0 to 5) is
                        // fully visible.
                        if (firstCompletelyVisibleItemPosition <= 5) {
                            checkLoadMoreTop()
                        }
                    }
                    // Skipped while position 0 is the first fully visible item.
                    if (firstCompletelyVisibleItemPosition != 0) {
                        if (footerLoadMoreEnabled) {
                            footerViews.forEach {
                                if (it.visibility != View.VISIBLE) {
                                    showView(it)
                                }
                            }
                        }
                        // For example, itemCount 50 and last fully visible 44 gives 6, which
                        // triggers the bottom check.
                        if (layoutManager.itemCount - lastCompletelyVisibleItemPosition <= 6) {
                            checkLoadMoreBottom()
                        }
                    }
                }
            }
        }
        // Forwarded whatever the layout manager type or scroll state.
        scrollListener?.onScrolled(recyclerView, dx, dy)
    }

    /**
     * Clears both in-progress flags and collapses every indicator, so the next scroll can request
     * again.
     */
    fun resetState() {
        headerLoading = false
        footerLoading = false
        hideAll()
    }

    interface LoadMoreListener {
        fun onLoadMoreTop()
        fun onLoadMoreBottom()
    }
}
