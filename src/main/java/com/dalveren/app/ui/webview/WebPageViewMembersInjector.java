/*
 * Static setters that hand each dependency of a WebPageView to it by plain field assignment. The
 * setters are independent, so they may run in any order; none checks for null or calls anything on
 * the view, and a second call simply replaces the earlier value. The target fields must be visible
 * within this package.
 */
package com.dalveren.app.ui.webview;

import android.app.Activity;

import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.web.sdk.bridge.internal.WebBridge;


public final class WebPageViewMembersInjector {
  public static void injectUserManager(WebPageView instance, LoginSession userManager) {
    instance.userManager = userManager;
  }

  public static void injectActivity(WebPageView instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * Field names do not follow the types here: the AlertBar is stored in dialogHelper, and likewise
   * the Navigator goes to utilHelper and the LoadingOverlay to commonList.
   */
  public static void injectDialogHelper(WebPageView instance, AlertBar dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectDataStore(WebPageView instance, DataStorePackage dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectCommonPanel(WebPageView instance, PageContainerHelper commonPanel) {
    instance.commonPanel = commonPanel;
  }

  public static void injectMeCounter(WebPageView instance, MeCounter meCounter) {
    instance.meCounter = meCounter;
  }

  public static void injectUtilHelper(WebPageView instance, Navigator utilHelper) {
    instance.utilHelper = utilHelper;
  }

  public static void injectPageModel(WebPageView instance,
      PageModel pageModel) {
    instance.pageModel = pageModel;
  }

  public static void injectCommonList(WebPageView instance, LoadingOverlay commonList) {
    instance.commonList = commonList;
  }

  public static void injectViewLifecycleObserver(WebPageView instance, ViewLifecycleObserver viewLifecycleObserver) {
    instance.viewLifecycleObserver = viewLifecycleObserver;
  }

  public static void injectUserInfo(WebPageView instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectBridge(WebPageView instance, WebBridge bridge) {
    instance.bridge = bridge;
  }

  /**
   * The setter is named injectShareConfig but the field is shareConfigStore, so searching by
   * setter name alone will miss it.
   */
  public static void injectShareConfig(WebPageView instance, ShareConfigStore shareConfigStore) {
    instance.shareConfigStore = shareConfigStore;
  }

  public static void injectUiStatusStore(WebPageView instance, UiStatusStore uiStatusStore) {
    instance.uiStatusStore = uiStatusStore;
  }
}
