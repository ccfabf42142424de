/*
 * Subclass that inflates the auth layout into the view and binds its web view. Constructing it
 * injects the client and registers the view as a listener on its own notifier. build then triggers
 * inflation, which notifies that listener, so the web view is found and set up before the view is
 * returned.
 */
package com.dalveren.app.instagram;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstagramAuthView_
    extends InstagramAuthView
    implements HasViews, OnViewChangedListener {

  /**
   * Keeps the layout from being inflated twice if onFinishInflate runs again.
   */
  private boolean _contentInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  public InstagramAuthView_(Context context) {
    super(context);
    init_();
  }

  public static InstagramAuthView build(Context context) {
    InstagramAuthView_ instance = new InstagramAuthView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!_contentInflated_) {
      _contentInflated_ = true;
      inflate(getContext(), LayoutIds.instagram_auth_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    webView = ((WebView) hasViews.internalFindViewById(ViewIds.web_view));
    // The client was injected in the superclass constructor, so it is already set when the web
    // view client is created here.
    setupWebView();
  }

}
