package com.dalveren.app.ui.home.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.log.LogUtil;

/**
 * Opens the page a notification click points at. The home intent carries the target in its
 * "redirect" extra (or "httpURL" for a web page) and the push task in "notiTaskId"; once handled
 * the extras are removed, so the same click is not replayed by a later check of the intent.
 */
public class NotificationHandler {

  public final HomeActivity homeActivity;
  public final DeepLinkHelper deepLinkHelper;
  public final ActionTracker actionTracker;
  public final PageTracker biTracker;

  public NotificationHandler(HomeActivity homeActivity,
      DeepLinkHelper deepLinkHelper,
      ActionTracker actionTracker,
      PageTracker biTracker) {
    this.homeActivity = homeActivity;
    this.deepLinkHelper = deepLinkHelper;
    this.actionTracker = actionTracker;
    this.biTracker = biTracker;
  }

  /**
   * Returns true when the intent held a target and the redirect was made.
   */
  public boolean handleNotificationIntent(Intent intent) {
    if (intent == null) {
      return false;
    }
    String target = intent.getStringExtra("redirect");
    if (TextUtils.isEmpty(target)) {
      target = intent.getStringExtra("httpURL");
    }
    int taskId = intent.getIntExtra("notiTaskId", 0);
    LogUtil.info("NotificationHandler", "handleNotificationIntent: taskId=" + taskId + ", target=" + target);
    if (TextUtils.isEmpty(target)) {
      return false;
    }
    intent.removeExtra("redirect");
    intent.removeExtra("httpURL");
    intent.removeExtra("notiTaskId");

    if (taskId != 0 && biTracker != null) {
      JsonObject data = new JsonObject();
      data.addProperty("task_id", taskId);
      data.addProperty("redirect_url", target);
      biTracker.trackSimpleClick("notification", data);
    }
    redirect(target);
    return true;
  }

  /**
   * Opens the given app route or URL from the home view.
   */
  public void redirect(String redirectionPath) {
    if (TextUtils.isEmpty(redirectionPath)) {
      return;
    }
    deepLinkHelper.handleDeepLink(homeActivity.getView(), redirectionPath, null);
  }
}
