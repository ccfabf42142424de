/*
 * Contract for an RN lag module fed by scroll state, touch events, tab show and hide with page
 * tracking, and the signal that the React context is ready.
 */
package com.dalveren.luban.api.rnlag;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.dalveren.luban.common.utils.page.PageTracking;

public interface RNLagModuleApi {

  void setScrollingStatus(Activity activity, boolean status);

  void dispatchTouchEvent(Activity activity, MotionEvent motionEvent);

  void onTabHide(Context context, PageTracking pageTracking);

  void onTabShow(Context context, PageTracking pageTracking);

  void onReactContextInitialized();
}
