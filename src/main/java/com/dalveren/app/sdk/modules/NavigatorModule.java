/*
 * Implements the SDK Navigator by turning a NavigationPath into an Android launch. push goes
 * through navigateWithOption, which may use up a pending pop count instead of navigating. navigate
 * then acts on the first target the path carries: an activity class, a URL, a React module, or an
 * app route handed to the wrapped navigator. jump handles only app routes, routing in place inside
 * the home activity and through the splash activity everywhere else.
 */
package com.dalveren.app.sdk.modules;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.react.protocol.PushData;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.NavigateMessage;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.navigator.interfaces.NavigationHandler;
import com.dalveren.sdk.modules.ui.navigator.IntentHelper;
import com.dalveren.sdk.modules.ui.navigator.NavigationPath;
import com.dalveren.sdk.modules.ui.navigator.Navigator;
import com.dalveren.sdk.modules.ui.navigator.options.JumpOption;
import com.dalveren.sdk.modules.ui.navigator.options.PopOption;
import com.dalveren.sdk.modules.ui.navigator.options.PushOption;

public class NavigatorModule implements Navigator {
  /**
   * Used only for app-route paths in navigate.
   */
  public com.dalveren.navigator.Navigator navigator;

  public NavigatorModule(com.dalveren.navigator.Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void push(
      Activity activity, NavigationPath path, JsonObject pageData) {
    navigateWithOption(activity, path, pageData, PushOption.createDefault());
  }

  @Override
  public void pop(
      Activity activity, JsonObject pageResult, PopOption option) {}

  @Override
  public void jump(
      Activity activity,
      NavigationPath path,
      JsonObject pageData,
      JumpOption option) {
    // A path without an app route makes jump do nothing.
    if (path.hasAppRoute()) {
      // Outside the home activity, the route becomes intent data for the splash activity, started
      // with new-task and clear-top flags. The home branch requires the activity to also implement
      // NavigationHandler, because it is cast to that type.
      if (!(activity instanceof IHomeActivity)) {
        int flag;
        // resetHome leaves out FLAG_ACTIVITY_SINGLE_TOP. With standard launch mode, a matching
        // activity already on the stack is then recreated instead of receiving the intent through
        // onNewIntent.
        if (option.isResetHome()) {
          flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else {
          flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        }
        ISplashActivity.SplashIntentBuilder intentBuilder =
            ARouter.getInstance().navigation(ISplashActivity.class).intentBuilder(ShopeeApplication.get());
        intentBuilder.setFlags(flag);
        intentBuilder.setData(path.getAppRoute());
        activity.startActivity(intentBuilder.get());
      } else {
        ((NavigationHandler) activity).navigate(
            com.dalveren.navigator.NavigationPath.fromRoute(path.getAppRoute()),
            pageData,
            new com.dalveren.navigator.options.JumpOption(new JsonObject(), 0, option.isResetHome()));
      }
    }
  }

  @Override
  public void replace(
      Activity activity, NavigationPath path, JsonObject pageData) {}

  @Override
  public void onActivityResult(
      Activity activity, int requestCode, int resultCode, Intent data) {}

  /**
   * Example: an option with pop count 2 is set to 1 and nothing opens. A second call with the same
   * option sets it to 0. A third call navigates.
   */
  public final void navigateWithOption(
      Activity activity,
      NavigationPath path,
      JsonObject pageData,
      PushOption option) {
    // A pending pop count is consumed instead of opening the page
    if (option.getPopCount() >= 1) {
      option.setPopCount(option.getPopCount() - 1);
    } else navigate(activity, path, pageData);
  }

  public final void navigate(
      Activity activity, NavigationPath path, JsonObject pageData) {
    // The checks run in a fixed order, so a path carrying several targets uses only the first one.
    // A path carrying none of them is ignored.
    if (path.hasActivityClass()) {
      Intent intent = IntentHelper.createIntent(activity, path.getActivityClass(), pageData);
      // The same request code 1021 is used for web pages, so the result callback cannot tell the
      // two kinds of launch apart by code alone.
      activity.startActivityForResult(intent, 1021);
    } else if (path.hasUrl()) {
      // pageData is parsed as a NavigateMessage with the web register's Gson. Its config, if
      // present, is passed on as its string form.
      NavigateMessage message = WebRegister.GSON.fromJson(pageData, NavigateMessage.class);
      String extra = message.getConfig() != null ? message.getConfig().toString() : null;
      IWebPageActivity_.WebPageActivityBuilder builder =
          ARouter.getInstance().navigation(IWebPageActivity_.class).builder(activity);
      builder.setTitle(message.getNavbarStr());
      builder.url(path.getUrl());
      builder.setExtra(extra);
      builder.setTabs(message.getTabsStr());
      builder.setTabRightButton(message.getTabRightButtonStr());
      builder.setPageType(message.getPageType());
      builder.setPopUpForBackButton(message.getPopUpForBackButtonStr());
      builder.startForResult(1021);
    } else if (path.hasModule()) {
      // enterType defaults to 0 when absent, and getAsInt throws if the stored value is not a
      // number.
      int enterType = 0;
      if (pageData.has("enterType")) {
        enterType = pageData.get("enterType").getAsInt();
      }

      String propsString;
      // Example: {"propsString":"{\"a\":1}"} yields the props {"a":1}. A plain {"a":1} is
      // serialized whole and also yields {"a":1}.
      if (pageData.has("propsString")) {
        propsString = pageData.get("propsString").getAsString();
      } else {
        propsString = pageData.toString();
      }
      ARouter.getInstance().navigation(IReact.class)
          .pushNotification(
              activity, path.getModule(), new PushData(propsString), "", 0, enterType, false);
    } else if (path.hasAppRL()) {
      navigator.push(
          activity,
          com.dalveren.navigator.NavigationPath.fromRoute(path.getAppRL()),
          pageData);
    }
  }
}
