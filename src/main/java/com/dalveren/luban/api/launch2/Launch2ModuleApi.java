/*
 * Contract for a launch-tracking module fed by application and activity lifecycle hooks, key and
 * touch events and the first frame. It exposes the launch start timestamp, first page id, launch
 * type and sampling flags, and accepts extra info maps plus endpoint and page settings before a
 * report.
 */
package com.dalveren.luban.api.launch2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Map;

public interface Launch2ModuleApi {

  void checkClodLaunch();

  void dispatchKeyEvent(Activity activity, KeyEvent keyEvent);

  void dispatchTouchEvent(Activity activity, MotionEvent motionEvent);

  long getAppLaunchStartTimestamp();

  String getFirstPageId();

  int getLaunchType();

  boolean isExtra1Sample();

  boolean isExtra2Sample();

  boolean isExtraSample();

  void onActivityEnterAnimationComplete(Activity activity);

  void onActivityReportFullyDrawn(Activity activity);

  void onAppAttachEnd(Context context);

  /**
   * Besides the context it takes three unnamed long values, so callers must keep their positional
   * order.
   */
  void onAppAttachStart(Context context, long j, long j2, long j3);

  void onAppOnCreateEnd(Application application);

  void onAppOnCreateStart(Application application);

  void onFirstFrame();

  void onKeyDown(Activity activity, int i, KeyEvent keyEvent);

  void onTouchEvent(Activity activity, MotionEvent motionEvent);

  void reportNow(Activity activity, int i);

  void setExtra12Sampled(SampleStatus sampleStatus);

  void setExtraInfo1(Map<String, Object> map);

  /**
   * Unlike setExtraInfo1, the wildcard lets callers pass a map with any value subtype, such as a
   * Map<String, String>.
   */
  void setExtraInfo2(Map<String, ? extends Object> map);

  void setLaunch2Endpoint(String str, long j);

  void setLaunch2Page(String str);

  void setLiveStreamExtraInfo(Map<String, ? extends Object> map);
}
