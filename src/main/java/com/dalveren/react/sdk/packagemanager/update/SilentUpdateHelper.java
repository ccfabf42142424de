/*
 * A check-update listener that applies a freshly downloaded bundle at once when its app is not
 * running. onBundleReady skips the shared "common" bundle. For any other bundle it looks up the
 * app record through the package manager and asks the process manager for a running process. It
 * forces the update only when the app is unknown or no process is found. The other callbacks defer
 * to the empty defaults.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.IRepeat;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.PackageManagerService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;

import org.json.JSONException;
import org.json.JSONObject;

@MainProcess
public class SilentUpdateHelper implements CheckUpdateListener, IRepeat {
  private static final String TAG = "SilentUpdateHelper";

  /**
   * An app with no record cannot be running, so it may be updated. For a known app the answer is
   * true only when no running process name is found for its record.
   */
  private boolean isAppCanSilentUpdate(String appName) {
    PackageManagerService packageManagerService = PackageManagerService.getInstance();
    AppRecord app = packageManagerService.getApp(appName);
    if (app == null) {
      return true;
    }
    return ProcessManagerService.getInstance().getRunningProcessNameByAppRecord(app) == null;
  }

  @Nullable
  private static String jsonStr(int version) {
    JSONObject jsonObject = new JSONObject();
    String jsonStr = null;

    try {
      jsonObject.put("version", version);
      jsonStr = jsonObject.toString();
    } catch (JSONException e) {
      ReactLog.e(TAG, "jsonStr: ", e);
    }

    return jsonStr;
  }

  @Override
  public void onBundleReady(@NonNull UpdateAppData.Business business) {
    String appName = business.getName();
    // The common bundle is never force-applied here, whatever the process state.
    if ("common".equals(appName)) {
      return;
    }
    boolean appCanSilentUpdate = isAppCanSilentUpdate(appName);
    ReactLog.i(TAG, "onBundleReady: appName=%s, appCanSilentUpdate=%b", appName, appCanSilentUpdate);
    int version = business.getVersion();
    // When the app is running, this method does not apply the new version.
    if (appCanSilentUpdate) {
      PackageManagerService.getInstance().forceUpdateApp(appName, version);
    }
  }

  @Override
  public void onCheckRequestCompleted(UpdateAppData data) {
    CheckUpdateListenerDefaults.$default$onCheckRequestCompleted(this, data);
  }

  @Override
  public void onFail() {
    CheckUpdateListenerDefaults.$default$onFail(this);
  }

  @Override
  public void onFinish() {
    CheckUpdateListenerDefaults.$default$onFinish(this);
  }

  @Override
  public void onStart() {
    CheckUpdateListenerDefaults.$default$onStart(this);
  }

  @Override
  public void onSuccess() {
    CheckUpdateListenerDefaults.$default$onSuccess(this);
  }
}
