/*
 * View subclass for one log tag that inflates the log item layout into itself once and then calls
 * setupList. It works the same way as the info item view. The constructor passes the tag up and
 * registers with the view's own notifier. onFinishInflate inflates and notifies, which triggers
 * onViewChanged. build creates an instance and inflates it at once.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogItemView extends FZLoggerView
    implements HasViews, OnViewChangedListener {

  public boolean inflated = false;
  public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  /**
   * The tag reaches the superclass before inflation, so setupList can use it once the layout
   * exists.
   */
  public LogItemView(Context context, String tag) {
    super(context, tag);
    initViewNotifier();
  }

  public final void initViewNotifier() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // Inflation happens at most once, even though build calls this directly and the framework may
    // call it again.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), LayoutIds.logItemLayout, this);
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Called after the layout is inflated, so the list views setupList uses are present.
    setupList();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Creates and inflates the view for the given tag in one step, returning it ready to add to a
   * parent.
   */
  public static FZLoggerView build(Context context, String tag) {
    LogItemView instance = new LogItemView(context, tag);
    instance.onFinishInflate();
    return instance;
  }
}
