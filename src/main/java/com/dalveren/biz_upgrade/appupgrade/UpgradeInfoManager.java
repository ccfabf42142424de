/*
 * Fetches the latest, forced and recommended app versions from the server, caches the latest one,
 * and queues upgrade screens through ReserveDialogManager. A single instance from getInstance
 * holds currentVersion, computed once from the app version with its variant suffix stripped. It
 * also holds two in-flight flags that stop each query from running twice at once.
 * queryLatestForceUpgradeInfo saves the latest version into UpgradeInfoStore and then reserves the
 * force dialog, while queryRecommendUpgradeInfo only reserves the recommend dialog. When the user
 * is not logged in, both queries register networkListener, which reruns them on the next
 * connection; isUpdateAvailable, shouldShowRedDot and markRedDotRead work on the cached data only.
 */
package com.dalveren.biz_upgrade.appupgrade;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.dialogmanager.BaseDialog;
import com.dalveren.app.dialogmanager.ReserveDialogManager;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.temp.receiver.ConnectivityDispatcher;
import com.dalveren.temp.receiver.NetworkListener;
import com.dalveren.util.ActivityUtils;

import java.lang.ref.WeakReference;

import mis_partner.AppParam;

public class UpgradeInfoManager {

  private static final String TAG = "UpgradeInfoManager";
  /**
   * Holds the application context, so the singleton keeps no reference to an activity.
   */
  public Context appContext;
  /**
   * Fixed for the life of the instance and compared against the cached latest version.
   */
  public final String currentVersion;
  /**
   * In-flight markers for the two queries. Each is set before its request and cleared in the
   * result callbacks and in onRequestFinished; networkListener reads them to skip queries that are
   * already running.
   */
  public volatile boolean latestRequesting = false;
  public volatile boolean recommendRequesting = false;
  public static volatile UpgradeInfoManager instance;

  /**
   * Static, so all instances share it, and set when a recommend request is sent.
   */
  public static boolean recommendRequestingFlag;

  public UpgradeInfoManager(Context context) {
    this.appContext = context.getApplicationContext();
    currentVersion =
        AppUpgradeUtils.stripVariantSuffix(
            ARouter.getInstance().navigation(IApp.class).getAppVersion());
  }

  @NonNull
  public static UpgradeInfoManager getInstance(@NonNull Context context) {
    // Double-checked lazy creation: the context matters only on the first call, and a null one
    // falls back to the application object.
    if (instance == null) {
      synchronized (UpgradeInfoManager.class) {
        if (instance == null) {
          if (context == null) {
            context = ShopeeApplication.get();
          }
          instance = new UpgradeInfoManager(context);
        }
      }
    }
    return instance;
  }

  public boolean isUpdateAvailable(@NonNull Context context) {
    if (context == null) {
      return false;
    }

    boolean isNewVersionAvailable = false;
    // Reads only the cached latest version, so the result stays false until saveLatestVersion has
    // stored one.
    AppParam.VersionInfo versionInfo =
        UpgradeInfoStore.getInstance(context).getLatestVersionInfo();
    if (isValidVersion(versionInfo)) {
      // True only when the running version is strictly older: current "2.3.0" against cached
      // "2.4.0" compares to -1. Equal or unparseable versions compare to 0 and count as no update.
      if (AppUpgradeUtils.compareVersions(currentVersion, versionInfo.getNewVersion()) < 0) {
        isNewVersionAvailable = true;
      }
    }

    return isNewVersionAvailable;
  }

  public final void saveLatestVersion(@NonNull AppParam.GetLatestAndForceAppVersionOPENResp.Data data) {
    // A response without a latest version leaves the cache untouched, while an empty version
    // string clears the cached entry.
    if (data.hasLatestVersion()) {
      final AppParam.VersionInfo latestVersionInfo = data.getLatestVersion();
      if (TextUtils.isEmpty(latestVersionInfo.getNewVersion())) {
        UpgradeInfoStore.getInstance(appContext).setLatestVersionInfo(null);
      } else {
        UpgradeInfoStore.getInstance(appContext).setLatestVersionInfo(latestVersionInfo);
      }
    }
  }

  public final void showForceUpgradeDialog(
      @NonNull final AppParam.GetLatestAndForceAppVersionOPENResp.Data data) {
    // Returns without a dialog when there is no forced version or its version string is empty.
    if (data == null
        || data.getForceVersion() == null
        || TextUtils.isEmpty(data.getForceVersion().getNewVersion())) {
      LogUtil.info(TAG, "judgeShowForceUpgradeDialog: invalid data , not need show dialog");
      return;
    }

    if (!UpgradeToastActivity.shouldSkipUpgrade(data.getForceVersion())) {
      ReserveDialogManager.getInstance()
          .reserveDialog(
              new BaseDialog() {
                @Override
                public int getLevel() {
                  // Level, type and id all use the maximum int. The recommend dialog uses one less
                  // for level and id, so the two reservations stay distinct.
                  return Integer.MAX_VALUE;
                }

                @Override
                public int getDialogType() {
                  return Integer.MAX_VALUE;
                }

                @Override
                public int getDialogId() {
                  return Integer.MAX_VALUE;
                }

                @Override
                public boolean isKeepAlive() {
                  return true;
                }

                @Override
                public void resume(@Nullable WeakReference<FragmentActivity> activityWeakReference) {
                  // Starts the upgrade screen from the application object with true as the last
                  // argument, so this does not depend on which activity is current.
                  UpgradeToastActivity.start(
                      ShopeeApplication.get(), data.getForceVersion(), true);
                }

                @Override
                public void show(@Nullable WeakReference<FragmentActivity> weakReference) {
                  // show only finishes the activity it is handed, if that activity is still valid;
                  // the upgrade screen itself is started from resume.
                  if (weakReference != null
                      && weakReference.get() != null
                      && ActivityUtils.isActivityValid(weakReference.get())) {
                    weakReference.get().finish();
                  }
                }
              });
    }
  }

  public boolean isValidVersion(@NonNull AppParam.VersionInfo versionInfo) {
    // Null, or a version with an empty string, counts as invalid despite the NonNull annotation.
    return versionInfo != null && !TextUtils.isEmpty(versionInfo.getNewVersion());
  }

  public boolean shouldShowRedDot(@NonNull Context context) {
    final AppParam.VersionInfo versionInfo =
        UpgradeInfoStore.getInstance(context).getLatestVersionInfo();
    if (!isValidVersion(versionInfo)) {
      return false;
    }

    // UpgradeInfoStore defaults this value to the running app version. So until markRedDotRead is
    // called, the dot shows only when the cached version is newer than the installed app.
    final String redDotVer = UpgradeInfoStore.getInstance(context).getRedDotVersion();
    boolean shouldFoo;
    if (TextUtils.isEmpty(redDotVer)) {
      shouldFoo = true;
    } else {
      try {
        // newer than current
        shouldFoo = AppUpgradeUtils.compareVersions(redDotVer, versionInfo.getNewVersion()) < 0;
      } catch (Exception e) {
        shouldFoo = false;
        LogUtil.logException(TAG, e);
      }
    }

    return shouldFoo;
  }

  public void markRedDotRead(@NonNull Context context) {
    final AppParam.VersionInfo versionInfo =
        UpgradeInfoStore.getInstance(context).getLatestVersionInfo();
    // Records the cached latest version as seen, which keeps shouldShowRedDot false until a newer
    // version is cached.
    if (isValidVersion(versionInfo)) {
      UpgradeInfoStore.getInstance(appContext)
          .setRedDotVersion(versionInfo.getNewVersion());
    }
  }

  public void queryLatestForceUpgradeInfo() {
    // Both queries stop here unless IApp reports the feature enabled for this app's package name.
    if (!ARouter.getInstance().navigation(IApp.class).isFeatureEnabled(AppUpgradeUtils.getPackageName(appContext))) {
      LogUtil.info(TAG, "queryLatestForceUpgradeInfo no main thread , return error");
      return;
    }

    // For a logged-out user no request is sent; networkListener is registered instead.
    if (!ARouter.getInstance().navigation(IApp.class).isLoggedIn()) {
      LogUtil.info(TAG, "queryLatestForceUpgradeInfo no network , return error");
      // retry once connectivity returns
      ConnectivityDispatcher.getInstance().addListener(networkListener);
      return;
    }

    // Skips when a force query is already in flight; otherwise the flag is set before the request
    // is built.
    synchronized (UpgradeInfoManager.class) {
      if (latestRequesting) {
        LogUtil.info(TAG, "queryLatestForceUpgradeInfo requestingLatestUpgradeInfo");
        return;
      }
    }
    latestRequesting = true;
    // The request message is built with no fields set.
    final String urlResult =
        ApiUrls.getShopeeBaseUrl() + "/mss/app-api/PartnerAppServer/GetLatestAndForceAppVersionOPEN";
    final AppParam.GetLatestAndForceAppVersionOPENReq params =
        AppParam.GetLatestAndForceAppVersionOPENReq.newBuilder().build();
    CommonHttpListener<AppParam.GetLatestAndForceAppVersionOPENResp.Data> listener =
        new CommonHttpListener<AppParam.GetLatestAndForceAppVersionOPENResp.Data>() {

          @Override
          public void onBusinessError(int errno, @Nullable String errMsg) {
            LogUtil.debug(TAG, "queryLatestForceUpgradeInfo fail:" + errno + " " + errMsg);
            latestRequesting = false;
            // Business errors are reported immediately as a FATAL abnormal event carrying the
            // error code, the message and getHeaders().
            ARouter.getInstance().navigation(IMonitorManager.class)
                  .reportAbnormalImmediately(
                  new AbnormalData.Builder(
                      "UPGRADE",
                      "FORCE_UPGRADE",
                      "API",
                      "FATAL")
                      .errorCode(errno)
                      .errorMsg(errMsg)
                      .headers(getHeaders())
                      .build());
          }

          @Override
          public void onSuccessData(
              @NonNull AppParam.GetLatestAndForceAppVersionOPENResp.Data data) {
            latestRequesting = false;

            LogUtil.info(
                TAG, "Force upgrade dialog show enable:");
            // Saving comes before showing, so the cache is updated even when the dialog is
            // skipped.
            saveLatestVersion(data);
            showForceUpgradeDialog(data);
          }

          @Override
          public void onRequestFinished() {
            super.onRequestFinished();
            // Also clears the flag here, so any path that ends in onRequestFinished frees the next
            // force query.
            latestRequesting = false;
          }
        };
    NewHttpManager.INSTANCE.request(urlResult, params, listener);
  }

  public void queryRecommendUpgradeInfo() {
    if (!ARouter.getInstance().navigation(IApp.class).isFeatureEnabled(AppUpgradeUtils.getPackageName(appContext))) {
      LogUtil.info(TAG, "queryRecommendUpgradeInfo no main thread , return error");
      return;
    }

    if (!ARouter.getInstance().navigation(IApp.class).isLoggedIn()) {
      LogUtil.info(TAG, "queryRecommendUpgradeInfo no network , return error");
      // retry once connectivity returns
      ConnectivityDispatcher.getInstance().addListener(networkListener);
      return;
    }

    // Both the merchant id and the build type must be non-empty before a recommend request is
    // sent.
    if (TextUtils.isEmpty(ARouter.getInstance().navigation(IApp.class).getMerchantId())) {
      LogUtil.debug(TAG, "queryRecommendUpgradeInfo:empty merchant id");
      return;
    }

    if (TextUtils.isEmpty(ARouter.getInstance().navigation(IApp.class).getBuildType())) {
      LogUtil.info(TAG, "queryRecommendUpgradeInfo:empty tob token");
      return;
    }

    // Unlike recommendRequesting, nothing in this class clears this flag. Once it is set, it
    // blocks further recommend queries even after the first request completes.
    if (recommendRequestingFlag) {
      return;
    }

    synchronized (UpgradeInfoManager.class) {
      if (recommendRequesting) {
        LogUtil.info(TAG, "queryRecommendUpgradeInfo requestingLatestUpgradeInfo");
        return;
      }
    }
    recommendRequestingFlag = true;
    recommendRequesting = true;
    final String urlResult =
        ApiUrls.getShopeeBaseUrl()
            + "/mss/app-api/PartnerAppServer/GetRecommendAppVersion";
    final AppParam.GetRecommendAppVersionReq params =
        AppParam.GetRecommendAppVersionReq.newBuilder().build();
    CommonHttpListener<AppParam.GetRecommendAppVersionResp.Data> listener =
        new CommonHttpListener<AppParam.GetRecommendAppVersionResp.Data>() {

          @Override
          public void onBusinessError(int errno, @Nullable String errMsg) {
            LogUtil.debug(TAG, "queryRecommendUpgradeInfo fail:" + errno + " " + errMsg);
            recommendRequesting = false;

            // Recommend failures are reported at ERROR level, without the error code or message.
            ARouter.getInstance().navigation(IMonitorManager.class)
                  .reportAbnormalImmediately(
                  new AbnormalData.Builder(
                      "UPGRADE",
                      "RECOMMEND_UPGRADE",
                      "API",
                      "ERROR")
                      .headers(getHeaders())
                      .build());
          }

          @Override
          public void onSuccessData(
              @NonNull AppParam.GetRecommendAppVersionResp.Data data) {
            recommendRequesting = false;

            LogUtil.info(
                TAG, "Recommend upgrade dialog show enable");

            // Unlike the force flow, nothing is cached here; the result only drives the dialog.
            showRecommendUpgradeDialog(data);
          }

          @Override
          public void onRequestFinished() {
            super.onRequestFinished();
            recommendRequesting = false;
          }
        };
    NewHttpManager.INSTANCE.request(urlResult, params, listener);
  }

  public final void showRecommendUpgradeDialog(
      @NonNull final AppParam.GetRecommendAppVersionResp.Data data) {
    if (data == null
        || data.getRecommendVersion() == null
        || TextUtils.isEmpty(data.getRecommendVersion().getNewVersion())) {
      LogUtil.info(TAG, "judgeShowRecommendUpgradeDialog: invalid data , not need show dialog");
      return;
    }

    if (!UpgradeToastActivity.shouldSkipUpgrade(data.getRecommendVersion())) {
      ReserveDialogManager.getInstance()
          .reserveDialog(
              new BaseDialog() {
                @Override
                public int getLevel() {
                  return Integer.MAX_VALUE - 1;
                }

                @Override
                public int getDialogType() {
                  return Integer.MAX_VALUE;
                }

                @Override
                public int getDialogId() {
                  return Integer.MAX_VALUE - 1;
                }

                @Override
                public void show(@Nullable WeakReference<FragmentActivity> weakReference) {
                  if (weakReference != null
                      && weakReference.get() != null
                      && ActivityUtils.isActivityValid(weakReference.get())) {
                    weakReference.get().finish();
                  }
                }

                @Override
                public void resume(@Nullable WeakReference<FragmentActivity> activityWeakReference) {
                  // Starts the recommend screen, with false as its last argument, only when the
                  // given activity is alive and valid; otherwise resume does nothing.
                  FragmentActivity activity = null;
                  if (activityWeakReference != null
                      && activityWeakReference.get() != null
                      && ActivityUtils.isActivityValid(activityWeakReference.get())) {
                    activity = activityWeakReference.get();
                    UpgradeToastActivity.start(activity, data.getRecommendVersion(), false);
                  }
                }
              });
    }
  }

  public NetworkListener networkListener =
      new NetworkListener() {
        @Override
        public void onConnected(Context context) {
          // Removes itself first, so a single connection event reruns the queries once. A query
          // that finds the user still logged out registers the listener again.
          ConnectivityDispatcher.getInstance().removeListener(this);
          // Each query is rerun only when it is not already in flight.
          if (!latestRequesting) {
            LogUtil.info(TAG, "connect : queryLatestForceUpgradeInfo");
            queryLatestForceUpgradeInfo();
          }
          if (!recommendRequesting) {
            LogUtil.info(TAG, "connect : queryRecommendUpgradeInfo");
            queryRecommendUpgradeInfo();
          }
        }

        @Override
        public void onDisconnected(Context context) {}

        @Override
        public String key() {
          return "upgrade_app_net_work_listener";
        }
      };
}
