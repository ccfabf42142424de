/*
 * Keeps one user's list of server-defined feature toggles and answers lookups against it. The list
 * is read from a key-value store when the object is built, and a background fetch from the toggle
 * API refreshes it. getInstance builds the shared instance, with its store keyed by user id. sync
 * schedules fetchFeatureToggles, which on a successful reply saves the list as JSON, replaces the
 * in-memory list and fires update events. Lookups go through resolveToggle: a name found in the
 * list, then an explicit default, then a fixed-token check. Until the first fetch succeeds,
 * answers come from whatever JSON was cached earlier.
 */
package com.dalveren.app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.google.gson.reflect.TypeToken;
import com.dalveren.app.apm.ApmTrackerKt;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.KeyValueStore;
import com.dalveren.app.data.utils.StringHelper;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.helper.PeriodActionHelper;
import com.dalveren.app.network.http.api.PlatformFeatureToggleApi;
import com.dalveren.app.network.http.data.FeatureToggle;
import com.dalveren.app.network.http.data.FeatureToggleResponse;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.okretrofit.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.androidannotations.api.BackgroundExecutor;

public class FeatureToggleManager {

  /**
   * Volatile so the double-checked locking in getInstance sees a fully built object from other
   * threads.
   */
  public static volatile FeatureToggleManager instance = null;
  public PlatformFeatureToggleApi api;
  public KeyValueStore store;
  public UserInfo userInfo;
  public EventBusWrapper eventBus;
  public List<FeatureToggle> toggles;

  /**
   * Compared against fresh lookups by hasChangedOverride; that check returns false while this is
   * null or lacks the name.
   */
  @Nullable public HashMap<String, Boolean> toggleCache;

  /**
   * For example, storeKey "feature_toggles_v2" and user id 42 give "feature_toggles_v2_42", so
   * each user gets separate stored toggles.
   */
  public static String buildPrefKey(UserInfo userInfo, String storeKey) {
    return storeKey + "_" + userInfo.getUserId();
  }

  /**
   * Only the first call's arguments are used; later calls return the existing instance even for a
   * different user or config.
   */
  public static FeatureToggleManager getInstance(
      ApiClientConfig apiClientConfig,
      final UserInfo userInfo,
      EventBusWrapper eventBusWrapper) {
    if (instance == null) {
      synchronized (FeatureToggleManager.class) {
        // Second null check inside the lock, so two threads racing past the first check still
        // create only one instance.
        if (instance == null) {
          final KeyValueStore keyValueStore =
              new KeyValueStore.Builder(
                      ShopeeApplication.getPref(buildPrefKey(userInfo, "feature_toggles_v2")))
                  .build();
          instance =
              new FeatureToggleManager(
                  ClientUtil.createFeatureToggleApi(apiClientConfig),
                  keyValueStore,
                  null,
                  userInfo,
                  eventBusWrapper);
        }
      }
    }
    return instance;
  }

  public FeatureToggleManager(
      PlatformFeatureToggleApi api,
      KeyValueStore store,
      @Nullable KeyValueStore oldStore,
      UserInfo userInfo,
      EventBusWrapper eventBus) {
    this.api = api;
    this.store = store;
    this.userInfo = userInfo;
    String storageValue = store.get();
    // Stored text that is empty, "null", not bracketed or exactly "[]" is replaced by "[]", so
    // Gson parses an empty list instead of failing or returning null.
    String json = isValidJsonArray(storageValue) ? storageValue : "[]";
    toggles = WebRegister.GSON.fromJson(json, new TypeToken<List<FeatureToggle>>() {}.getType());
    this.eventBus = eventBus;
  }

  /**
   * Runs the HTTP call synchronously with execute(), so it must run off the main thread, as sync
   * does. Any failure only logs and leaves toggles and the store untouched.
   */
  private void fetchFeatureToggles() {
    try {
      ApiResponse<FeatureToggleResponse> response =
          api.fetchFeatureToggles(userInfo.getUserId()).execute();
      if (response.isSuccessful() && response.body() != null) {
        FeatureToggleResponse result = response.body();
        // A transport-level success can still carry an application-level failure flag; only both
        // together update state.
        if (result.isSuccess()) {
          final List<FeatureToggle> list = result.data;
          // A null data list is stored as "", which isValidJsonArray rejects, so the next
          // construction starts from an empty list.
          if (list == null) {
            store.put("");
          } else {
            store.put(WebRegister.GSON.toJson(list));
          }
          // The list is replaced only after it has been persisted, so a restart sees the same list
          // that lookups now use.
          toggles = list;
          PeriodActionHelper.updatePeriod(ShopeeApplication.get(), "fetch_feature_toggle");
          WebRegister.notifyRNAppEvent("FeatureToggleUpdateV2", "");
          // The event key and an empty EventData are passed to the wrapper's register call after
          // the React Native event has been sent.
          eventBus.register("ON_FEATURE_TOGGLE_UPDATE", new EventData());
          ApmTrackerKt.onAppStart();
        } else {
          LogUtil.debug("FeatureToggleManager", "Hamster apm-sg not start for failed response");
        }
      } else {
        LogUtil.debug(
            "FeatureToggleManager",
            "Hamster apm-sg not start for error response with code " + response.code());
      }
    } catch (Exception e) {
      LogUtil.logException("FeatureToggleManager", e);
      LogUtil.debug("FeatureToggleManager", "Hamster apm-sg not start for exception");
    }
  }

  /**
   * True only when the store holds a non-empty JSON array, so a null payload or "[]" counts as no
   * cache.
   */
  public boolean hasCachedToggles() {
    return store != null && isValidJsonArray(store.get());
  }

  /**
   * The name is compared by exact string equality against two fixed constants; resolveToggle uses
   * this as its last fallback.
   */
  public final boolean isValidToken(String toggleName) {
    final String TOKEN_TSP =
        "59829d29a4a664786d7b362a5b797a57aa0e87861daf86920525d1a1315e8078";
    final String TOKEN_SH =
        "f957668b9e7aa3c2dfaae59fc5011d7f76f6434b926dd15c53bae02bbe59d4ac";
    if (toggleName.equals(TOKEN_TSP) || TOKEN_SH.equals(toggleName)) {
      return true;
    }
    return false;
  }

  @NonNull
  public List<String> getFeatureToggleNameList() {
    // toggles becomes null when a successful fetch returns no data list, so callers get an empty
    // list instead.
    if (toggles == null) {
      return new ArrayList<>(); // guard null
    }
    List<String> names = new ArrayList<>(toggles.size());
    for (FeatureToggle ft : toggles) {
      names.add(ft.name);
    }
    return names;
  }

  @Nullable
  public List<FeatureToggle> getToggles() {
    return toggles;
  }

  /**
   * Stops at the first enabled name; with no names it returns false.
   */
  public boolean anyEnabled(String... toggleNames) {
    return CollectionsKt.any(
        Arrays.asList(toggleNames), (toggleName) -> isEnabled(toggleName));
  }

  public boolean isEnabled(String toggleName) {
    return resolveToggle(toggleName, true, null);
  }

  /**
   * Order of precedence: an empty name gives false; otherwise the first list entry whose name
   * matches decides, with a null flag read as false; otherwise specDefault if given; otherwise
   * isValidToken. For example, a name missing from the list with specDefault true returns true
   * without reaching the token check.
   */
  public boolean resolveToggle(
      String toggleName, boolean useCache, Boolean specDefault) {
    if (TextUtils.isEmpty(toggleName)) {
      return false;
    }
    if (!ListUtils.isEmpty(toggles)) {
      for (FeatureToggle toggle : toggles) {
        if (StringHelper.equalsNullSafe(toggle.name, toggleName)) {
          return DataMapper.booleanOrFalse(toggle.toggle); // guard null
        }
      }
    }
    if (specDefault != null) {
      return specDefault;
    }
    return isValidToken(toggleName);
  }

  /**
   * The override is used only when the name is absent from the toggle list; a listed toggle's own
   * flag still wins.
   */
  public boolean isEnabledOrDefault(String toggleName, boolean defaultOverride) {
    return resolveToggle(toggleName, true, defaultOverride);
  }

  /**
   * Only checks the first and last characters, not that the content parses. "[]" is rejected, so
   * an empty cached list is treated like no cache.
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
   * The cached value is unboxed and compared with a fresh lookup that passes no default, so an
   * unlisted name falls through to the token check.
   */
  public boolean hasChangedOverride(@Nullable String toggleName) {
    if (!TextUtils.isEmpty(toggleName)
        && toggleCache != null
        && toggleCache.containsKey(toggleName)) {
      boolean delta = toggleCache.get(toggleName) != resolveToggle(toggleName, false, null);
      return delta;
    }
    return false;
  }

  /**
   * Returns at once; the fetch runs later on the background executor.
   */
  public void sync() {
    LogUtil.debug("FeatureToggleManager", "Hamster apm-sg FeatureToggleManager.sync() is called");
    BackgroundExecutor.execute(
        () -> {
          fetchFeatureToggles();
        });
  }

  public void onReset() {}

  public void onOverride(String name, boolean isEnabled) {}
}
