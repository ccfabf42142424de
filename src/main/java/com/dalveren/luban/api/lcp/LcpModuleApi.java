/*
 * Contract for an LCP module that watches activity, tab, home-click and input events, can be
 * forced on or off, and tells whether a page is still loading.
 */
package com.dalveren.luban.api.lcp;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalveren.luban.common.utils.page.PageTracking;

public interface LcpModuleApi {

  /**
   * Companion holder with no members of its own; it only exposes the singleton INSTANCE.
   */
  LcpCompanion Companion = LcpCompanion.INSTANCE;
  /**
   * Tri-state constants fitting the int result of isInPageLoading: YES is 1, NO is 0, and UNKNOWN
   * is -1.
   */
  int NO = 0;
  int UNKNOWN = -1;
  int YES = 1;

  void dispatchKeyEvent(Activity activity, KeyEvent keyEvent);

  void dispatchTouchEvent(Activity activity, MotionEvent motionEvent);

  void forceDisableLcp();

  void forceEnableLcp();

  SequenceDebugInfo getSequenceDebugInfo(int i);

  boolean isExtraSample();

  boolean isForceEnableLcp();

  int isInPageLoading();

  void onActivityNewIntent(Activity activity, Intent intent);

  void onActivityRestart(Activity activity);

  void onHomeClick(View view);

  void onKeyDown(Activity activity, int i, KeyEvent keyEvent);

  void onTabHide(View view, PageTracking pageTracking);

  void onTabShow(View view, PageTracking pageTracking);

  void setRouterInfo(RouterInfo routerInfo);

  void triggerLcpCompute(Activity activity, boolean z);

  final class LcpCompanion {
    public static final LcpCompanion INSTANCE = new LcpCompanion();
  }
}
