/*
 * Builds the SimpleWebPageLayout view tree in code. The constructor registers this view as a
 * listener on its own notifier. create then calls onFinishInflate, which inflates the layout once
 * and fires the notifier. That triggers onViewChanged, which looks up child views into the
 * parent's fields, wires the click handlers and finally calls afterViews.
 */
package com.dalveren.app.ui.webview.simpleweb;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dalveren.app.ui.webview.WebPageErrorView;
import com.ixbevo.merchant.webview.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleWebPageView extends SimpleWebPageLayout
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Guards against inflating a second time if onFinishInflate is called again.
   */
  public boolean inflated = false;

  public SimpleWebPageView(Context context) {
    super(context);
    init_();
  }

  public static SimpleWebPageLayout create(Context context) {
    SimpleWebPageView instance = new SimpleWebPageView(context);
    // The framework does not call onFinishInflate for a view built directly in code, so create
    // calls it to inflate the children.
    instance.onFinishInflate();
    return instance;
  }

  public final void init_() {
    // A temporary swap makes the registration land on this view's notifier; the previous one is
    // then restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.simple_web_page_layout, this);
      // This fires onViewChanged on this same view, which fills in the child view fields.
      onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    backButton = (ImageButton) hasViews.internalFindViewById(R.id.back_button);
    closeButton = (ImageButton) hasViews.internalFindViewById(R.id.close_button);
    webView = (WebView) hasViews.internalFindViewById(R.id.web_view);
    errorView = (WebPageErrorView) hasViews.internalFindViewById(R.id.error_view);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
    View buttonRefresh = hasViews.internalFindViewById(R.id.button_refresh);

    // An id missing from the layout leaves its field null, and that button simply gets no click
    // handler.
    if (closeButton != null) {
      closeButton.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View view) {
              onCloseClick();
            }
          });
    }
    if (backButton != null) {
      backButton.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View view) {
              onBackClick();
            }
          });
    }
    if (buttonRefresh != null) {
      buttonRefresh.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View view) {
              onRefreshClick();
            }
          });
    }
    // Runs last, after every field is assigned and every listener is attached.
    afterViews();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
