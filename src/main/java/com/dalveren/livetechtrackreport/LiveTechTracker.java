/*
 * Keeps one process-wide tracker that, on first creation, builds a shared EventParams, hands it to
 * the event creators and fills it with user, app and device fields, then forwards wire Message
 * objects to SszTracker. The constructor runs registerCreators before fillCommonParams, both on
 * the same params object, and report never throws to its caller.
 */
package com.dalveren.livetechtrackreport;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dalveren.livetechtrackreport.creator.LiveStreamingCreator;
import com.dalveren.livetechtrackreport.creator.RtcExceptionCreator;
import com.dalveren.livetechtrackreport.creator.RtcFirstFrameCreator;
import com.dalveren.livetechtrackreport.creator.RtcGeneralCreator;
import com.dalveren.livetechtrackreport.creator.RtcSettingParamsCreator;
import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;
import com.dalveren.sz.ssztracking.SszTracker;
import com.squareup.wire.Message;

public class LiveTechTracker {

  /**
   * Volatile so the double-checked locking in getInstance hands other threads a fully built
   * tracker.
   */
  public static volatile LiveTechTracker instance;

  /**
   * Starts true; when false, report returns at once and messages are dropped without error.
   */
  public boolean enabled = true;

  public EventParams params;

  public LiveTechTracker(@NonNull Context context) {
    if (context != null) {
      context.getApplicationContext();
    }
    // Also runs in getInstance, so every getInstance call passes its context on, not only the
    // first.
    SszTracker.setAppContext(context);
    params = new EventParams(16, 16);
    registerCreators();
    fillCommonParams();
  }

  /**
   * Only the first call's context reaches the constructor; the outer null check skips locking once
   * the instance exists, and the inner one stops two racing threads from both constructing.
   */
  public static LiveTechTracker getInstance(Context context) {
    if (instance == null) {
      synchronized (LiveTechTracker.class) {
        if (instance == null) {
          instance = new LiveTechTracker(context);
        }
      }
    }
    SszTracker.setAppContext(context);
    return instance;
  }

  public final void registerCreators() {
    RtcExceptionCreator rtcExceptionCreator = new RtcExceptionCreator(params);
    RtcFirstFrameCreator rtcFirstFrameCreator = new RtcFirstFrameCreator(params);
    RtcGeneralCreator rtcGeneralCreator = new RtcGeneralCreator(params);
    RtcSettingParamsCreator rtcSettingParamsCreator = new RtcSettingParamsCreator(params);
    LiveStreamingCreator liveStreamingCreator = new LiveStreamingCreator(params);
  }

  /**
   * Runs only from the constructor; if the registry, either module, the user session or the app
   * config is null, nothing is written and params stays empty.
   */
  public final void fillCommonParams() {
    SdkModules modules = SdkRegistry.getModules();
    if (modules != null) {
      UserSessionProvider userSessionProvider = modules.getUserInfoModule();
      ApplicationModule appModule = modules.getApplicationModule();
      if (userSessionProvider != null && appModule != null) {
        UserSession userSession = userSessionProvider.getUserSession();
        ApplicationConfig applicationConfig = appModule.getApplicationConfig();
        if (userSession != null && applicationConfig != null) {
          // Numbers go to the long array and text to the string array, so equal key numbers across
          // the two never collide.
          params.putLong(EventParams.USER_ID, userSession.getUserId());//用户ID
          params.putString(EventParams.OP_NAME, applicationConfig.getAppName());//项目名称
          // Brand and model are joined with no separator, e.g. "abc" and "X1" give "abcX1".
          params.putString(EventParams.DEVICE_MODEL, Build.BRAND + Build.MODEL);//设备型号
          params.putInt(EventParams.OS_TYPE, 0);//操作系统类型
          params.putString(EventParams.REGION, applicationConfig.getRegion());//国家
          params.putString(EventParams.APP_ID, applicationConfig.getAppId());//appID
          params.putString(EventParams.OS, "");//操作系统
          params.putInt(EventParams.API_VERSION, 0);//API版本
          params.putString(EventParams.IMEI, applicationConfig.getDeviceId());//imei
          params.putString(EventParams.TRACE_ID, "");// TraceID

          params.putString(EventParams.APP_VERSION, "3.1.3.207");//app版本
          params.putLong(EventParams.NETWORK_SIGNAL_STRENGTH_LEVEL, 0);//网络信号强度等级
          params.putLong(EventParams.NETWORK_SIGNAL_STRENGTH, 0);//网络信号强度
          params.putInt(EventParams.NETWORK_TYPE, 2);//网络类型
          params.putInt(EventParams.NETWORK_SUBTYPE, 0);//网络子类型
          params.putString(EventParams.SSID, "");//SSID
        }
      }
    }
  }

  /**
   * Exceptions from SszTracker are printed and swallowed, so a failed send is invisible here.
   */
  public void report(Message message) {
    if (!enabled) {
      return;
    }
    try {
      SszTracker.reportMessage(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
