/*
 * Subclass of the settings view that inflates its layout once and binds the six widgets by id,
 * then starts the view through initialize. The constructor registers the view as a change listener
 * on its own notifier. onFinishInflate inflates and notifies that notifier, which calls
 * onViewChanged. build creates an instance and inflates it in one step.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbiddenZoneView_ extends ForbiddenZoneView5
    implements HasViews, OnViewChangedListener {

  /**
   * Guards against a second inflation when onFinishInflate runs more than once, for example once
   * from build and again from the framework.
   */
  public boolean inflated = false;
  public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  public ForbiddenZoneView_(Context context) {
    super(context);
    initViewNotifier();
  }

  public final void initViewNotifier() {
    // Registration goes to the current notifier. Swapping in viewNotifier first, then restoring
    // the previous one, binds this listener only to this view's own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), LayoutIds.forbiddenZoneLayout, this);
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    hostInput = hasViews.internalFindViewById(ViewIds.hostInput);
    applyButton1 = hasViews.internalFindViewById(ViewIds.applyButton1);
    webHostInput = hasViews.internalFindViewById(ViewIds.webHostInput);
    applyButton2 = hasViews.internalFindViewById(ViewIds.applyButton2);
    portInput = hasViews.internalFindViewById(ViewIds.portInput);
    applyButton3 = hasViews.internalFindViewById(ViewIds.applyButton3);
    // Runs after all widgets are assigned. initialize's listener binding depends on them, and the
    // injected presenter from the superclass constructor is already present.
    initialize();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Calling onFinishInflate here inflates a view made in code. The inflated flag keeps a later
   * framework call from inflating again.
   */
  public static ForbiddenZoneView5 build(Context context) {
    ForbiddenZoneView_ instance = new ForbiddenZoneView_(context);
    instance.onFinishInflate();
    return instance;
  }
}
