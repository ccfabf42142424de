/*
 * View subclass that inflates the info item layout into itself once and then calls setup. The
 * constructor registers the view with its own notifier. onFinishInflate inflates and notifies,
 * which triggers onViewChanged. build creates an instance and inflates it immediately.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoItemView extends FZLoggerView2
    implements HasViews, OnViewChangedListener {

  public boolean inflated = false;
  public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  public InfoItemView(Context context) {
    super(context);
    initViewNotifier();
  }

  public final void initViewNotifier() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The flag stops a second inflation when both build and the framework call onFinishInflate.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), LayoutIds.infoItemLayout, this);
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs only after the layout is inflated, so setup can find its child views.
    setup();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Returns the instance already inflated, so callers get a ready view without going through XML.
   */
  public static FZLoggerView2 build(Context context) {
    InfoItemView instance = new InfoItemView(context);
    instance.onFinishInflate();
    return instance;
  }
}
