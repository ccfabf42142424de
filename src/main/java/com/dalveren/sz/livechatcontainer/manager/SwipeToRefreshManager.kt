/*
 * Ties pull-to-refresh on a SwipeRefreshLayout to a web page view. Attaching the view registers
 * the refresh and scroll listeners, and each scroll records whether the web view sits at the top.
 * A pull is forwarded to the page view's onRefresh.
 */
package com.dalveren.sz.livechatcontainer.manager

import android.view.ViewTreeObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalveren.sz.livechatcontainer.AppHost
import com.dalveren.sz.livechatcontainer.DefaultWebPageView

class SwipeToRefreshManager(val refreshLayout: SwipeRefreshLayout) : WebPageManager(),
    SwipeRefreshLayout.OnRefreshListener {

    // whether the web view is scrolled to the top
    private var atTop = true

    override fun setWebPageView(view: DefaultWebPageView) {
        super.setWebPageView(view)

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.viewTreeObserver.addOnScrollChangedListener(object :
            ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                getWebView()?.run {
                    atTop = scrollY == 0
                    updateEnabled(view.isReloadEnabled())
                }
            }
        })
    }

    fun updateEnabled(enabled: Boolean) {
        AppHost.getInstance()?.post {
            // Refresh is allowed only when the caller enables it and scrollY is zero. The write is
            // posted rather than run directly, and it is skipped when AppHost returns no instance.
            refreshLayout.isEnabled = enabled && atTop
        }
    }

    fun stopRefreshing() {
        refreshLayout.isRefreshing = false
    }

    val isRefreshing: Boolean
        get() = refreshLayout.isRefreshing

    override fun onRefresh() {
        getWebPageView()?.onRefresh()
    }
}
