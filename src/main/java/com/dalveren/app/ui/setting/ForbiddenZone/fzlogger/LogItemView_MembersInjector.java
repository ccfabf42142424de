package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.app.Activity;

import com.dalveren.app.util.ViewLifecycleObserver;


/**
 * Static setters that assign injected dependencies into FZLoggerView fields. The observer goes
 * into the field named mScope.
 */
public final class LogItemView_MembersInjector {
  public static void injectActivity(FZLoggerView instance, Activity activity) {
    instance.mActivity = activity;
  }

  public static void injectPresenter(FZLoggerView instance, FZLoggerPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectSessionProvider(FZLoggerView instance, ViewLifecycleObserver sessionProvider) {
    instance.mScope = sessionProvider;
  }
}
