/*
 * Null-tolerant lookups of the current user session and user id through the chat bot manager's SDK
 * modules. Also checks whether an activity can no longer host UI.
 */
package com.dalveren.sz.chatbot.util;

import android.app.Activity;
import android.os.Build;

import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;
import com.dalveren.sz.chatbot.ChatBotManager;

public class UserSessionUtils {

  public static UserSession getUserSession() {
    UserSession userSession = null;
    ChatBotManager instance = ChatBotManager.getInstance();
    SdkModules sdkModule = instance.getSdkModule();
    if (sdkModule != null) {
      UserSessionProvider userInfoModule = sdkModule.getUserInfoModule();
      if (userInfoModule != null) {
        userSession = userInfoModule.getUserSession();
      }
    }
    return userSession;
  }

  public static long getUserId() {
    UserSession session = UserSessionUtils.getUserSession();
    // A user id of 0 stands for "no session".
    return session == null ? 0 : session.getUserId();
  }

  public static boolean isActivityInvalid(Activity activity) {
    if (activity == null || activity.isFinishing()) {
      return true;
    }
    // isDestroyed exists only from API 17, so older devices rely on the null and finishing checks
    // alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return activity.isDestroyed();
    }
    return false;
  }
}
