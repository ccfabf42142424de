package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.app.Activity;

import com.dalveren.app.util.ViewLifecycleObserver;


/**
 * Static setters that assign injected dependencies into FZLoggerView2 fields. The observer goes
 * into the field named mScope.
 */
public final class InfoItemView_MembersInjector {
  public static void injectActivity(FZLoggerView2 instance, Activity activity) {
    instance.mActivity = activity;
  }

  public static void injectPresenter(FZLoggerView2 instance, TagListPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectSessionProvider(FZLoggerView2 instance, ViewLifecycleObserver sessionProvider) {
    instance.mScope = sessionProvider;
  }
}
