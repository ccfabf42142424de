/*
 * Persists the cached latest version info and the red-dot version in an MMKV store named
 * "upgrade_info", normally reached through getInstance. Each key is suffixed with the running app
 * version, minus any variant suffix, so values written under one app version are not read once
 * that version changes. Version info is stored as Gson JSON, and reading it back yields null when
 * the value is absent or unparsable.
 */
package com.dalveren.biz_upgrade.appupgrade;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.tencent.mmkv.MMKV;

import mis_partner.AppParam;

public class UpgradeInfoStore {

  private static final String TAG = "UpgradeInfoStore";

  private static final String KEY_LATEST_VERSION_INFO = "key_latest_app_upgrade_info";
  private static final String KEY_UPGRADE_ME_PAGE_DOT_VERSION = "key_upgrade_me_page_dot_version";

  public String userSuffix = "";
  public MMKV store;

  public static volatile UpgradeInfoStore instance;

  public UpgradeInfoStore() {}

  public static UpgradeInfoStore getInstance(Context context) {
    // Returns null for a null context, so callers must check the context first.
    if (context == null) {
      return null;
    }
    if (instance == null) {
      synchronized (UpgradeInfoStore.class) {
        if (instance == null) {
          instance = new UpgradeInfoStore(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  public UpgradeInfoStore(Context context) {
    // Initializes MMKV on demand when it has no root directory yet.
    if (MMKV.getRootDir() == null) {
      MMKV.initialize(context);
    }
    userSuffix =
        AppUpgradeUtils.stripVariantSuffix(
            ARouter.getInstance().navigation(IApp.class).getAppVersion());
    store = MMKV.mmkvWithID("upgrade_info", MMKV.SINGLE_PROCESS_MODE);
  }

  @Nullable
  public AppParam.VersionInfo getLatestVersionInfo() {
    String value = store.getString(KEY_LATEST_VERSION_INFO + userSuffix, "");
    if (TextUtils.isEmpty(value)) {
      return null;
    }

    try {
      return JsonUtils.getGson().fromJson(value, AppParam.VersionInfo.class);
    } catch (Throwable e) {
      LogUtil.error(TAG, "getLatestVersionInfo:" + e);
    }

    return null;
  }

  public String getRedDotVersion() {
    // When nothing was stored, the default is the running app version, not an empty string.
    return store.getString(KEY_UPGRADE_ME_PAGE_DOT_VERSION + userSuffix, userSuffix);
  }

  /**
   * Write failures are logged and dropped, and callers get no signal.
   */
  public void setLatestVersionInfo(AppParam.VersionInfo versionInfo) {
    try {
      store.putString(
          KEY_LATEST_VERSION_INFO + userSuffix, JsonUtils.getGson().toJson(versionInfo));
    } catch (Throwable e) {
      LogUtil.error(TAG, "setLatestVersionInfo:" + e);
    }
  }

  public void setRedDotVersion(String version) {
    try {
      store.putString(KEY_UPGRADE_ME_PAGE_DOT_VERSION + userSuffix, version);
    } catch (Throwable e) {
      LogUtil.error(TAG, "upgradeRedDotVersion:" + e);
    }
  }
}
