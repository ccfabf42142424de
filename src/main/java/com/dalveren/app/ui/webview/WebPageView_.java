/*
 * Subclass of WebPageView that inflates the web_page_view layout into itself and binds its child
 * views through the AndroidAnnotations view-change mechanism. Each constructor registers the view
 * as a listener on its own notifier; onFinishInflate inflates once and fires that notifier, which
 * makes onViewChanged look up five children by id and then call initViews. build is the entry
 * point for views created in code, since only XML inflation calls onFinishInflate automatically.
 */
package com.dalveren.app.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.app.web.protocol.SearchConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebPageView_ extends WebPageView
    implements HasViews, OnViewChangedListener {
  public boolean hasInflated = false;

  public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  public WebPageView_(
      Context context, String challengeCode, String title, SearchConfig searchConfig) {
    super(context, challengeCode, title, searchConfig);
    initHelper();
  }

  public WebPageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelper();
  }

  public static WebPageView build(
      Context context, String challengeCode, String title, SearchConfig searchConfig) {
    WebPageView_ webPageView_ = new WebPageView_(context, challengeCode, title, searchConfig);
    // Called by hand so a view created in code is inflated and bound before it is returned.
    webPageView_.onFinishInflate();

    return webPageView_;
  }

  public final void initHelper() {
    // Temporarily makes this view's notifier the current one so the static register call attaches
    // this listener to viewHelper, then restores whichever notifier was active before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int view) {
    return findViewById(view);
  }

  @Override
  public void onFinishInflate() {
    // onFinishInflate can run twice, once from build() and again from the framework, so the
    // layout is inflated and listeners notified only once; super still runs on every call.
    if (!this.hasInflated) {
      this.hasInflated = true;
      FrameLayout.inflate(getContext(), com.ixbevo.merchant.webview.R.layout.web_page_view, this);
      this.viewHelper.notifyViewChanged(this);
    }

    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each cast throws ClassCastException if the layout's view type differs; initViews runs last
    // so it sees all five fields set.
    this.webView = (TouchWebView) hasViews.internalFindViewById(com.ixbevo.merchant.webview.R.id.web_view);
    this.errorView = (WebPageErrorView) hasViews.internalFindViewById(com.ixbevo.merchant.webview.R.id.error_view);
    this.contentFrame = (FrameLayout) hasViews.internalFindViewById(com.ixbevo.merchant.webview.R.id.content_frame);
    this.loadingView = hasViews.internalFindViewById(com.ixbevo.merchant.webview.R.id.loading_view);
    this.refreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(com.ixbevo.merchant.webview.R.id.refresh_layout);
    this.initViews();
  }
}
