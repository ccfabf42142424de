/*
 * Older toggle manager with the same load-from-store, fetch-in-background cycle as
 * FeatureToggleManager, but backed by the legacy API. It has no singleton, no name lookups and no
 * event-bus post. The constructor parses cached JSON into toggles, and fetch schedules
 * fetchFeatureToggles, which on success persists and swaps the list. It then updates its own
 * period key and sends its own React Native event.
 */
package com.dalveren.app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.KeyValueStore;
import com.dalveren.app.helper.PeriodActionHelper;
import com.dalveren.app.network.http.api.LegacyFeatureToggleApi;
import com.dalveren.app.network.http.data.FeatureToggle;
import com.dalveren.app.network.http.data.FeatureToggleResponse;
import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;
import com.dalveren.okretrofit.ApiResponse;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

@Deprecated
public class LegacyFeatureToggleManager {

  /**
   * Volatile because fetchFeatureToggles writes it on a background thread while callers read it
   * elsewhere.
   */
  public volatile List<FeatureToggle> toggles;
  public LegacyFeatureToggleApi api;
  public KeyValueStore store;
  public UserInfo userInfo;

  public LegacyFeatureToggleManager(
      LegacyFeatureToggleApi api, KeyValueStore store, UserInfo userInfo) {
    this.api = api;
    this.store = store;
    this.userInfo = userInfo;

    String storageValue = store.get();
    // Invalid or empty stored text falls back to "[]", so toggles starts as an empty list rather
    // than null.
    String json = isValidJsonArray(storageValue) ? storageValue : "[]";

    toggles = WebRegister.GSON.fromJson(json, new TypeToken<List<FeatureToggle>>() {}.getType());
  }

  /**
   * Blocking call, meant to run from fetch. Failed responses are ignored silently and exceptions
   * are only logged, so the previous list stays in place.
   */
  private void fetchFeatureToggles() {
    try {
      ApiResponse<FeatureToggleResponse> response =
          api.fetchFeatureToggles(userInfo.getUserId()).execute();
      if (response.isSuccessful() && response.body() != null) {
        FeatureToggleResponse result = response.body();
        if (result.isSuccess()) {
          final List<FeatureToggle> list = result.data;
          if (list == null) {
            // Empty text is written when data is null, so hasCachedToggles reports false
            // afterwards and toggles becomes null.
            store.put("");
          } else {
            store.put(WebRegister.GSON.toJson(list));
          }
          toggles = list;
          PeriodActionHelper.updatePeriod(
              ShopeeApplication.get(), "fetch_feature_toggle_v0");
          WebRegister.notifyRNAppEvent("FeatureToggleUpdate", "");
        }
      }
    } catch (Exception e) {
      LogUtil.logException("FeatureToggleManagerV0", e);
    }
  }

  public boolean hasCachedToggles() {
    return store != null && isValidJsonArray(store.get());
  }

  @Nullable
  public List<FeatureToggle> getToggles() {
    return toggles;
  }

  /**
   * Same check as in FeatureToggleManager: non-empty, not "null", bracketed, and not exactly "[]".
   */
  public final boolean isValidJsonArray(String json) {
    if (TextUtils.isEmpty(json)) {
      return false;
    }
    if ("null".equalsIgnoreCase(json)) {
      return false;
    }
    if (!json.startsWith("[") || !json.endsWith("]")) {
      return false;
    }
    return !"[]".equals(json);
  }

  /**
   * The network call is queued on the background executor, so this returns before toggles changes.
   */
  public void fetch() {
    BackgroundExecutor.execute(
        () -> {
          fetchFeatureToggles();
        });
  }
}
