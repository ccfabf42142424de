/*
 * Measures how long a React Native page takes from entry until its content first appears. Entry
 * timestamps and the set of pending pages are stored in MMKV rather than only in memory.
 * trackEnterPage stamps the entry time and adds the page to the pending set. A CONTENT_APPEARED
 * marker from ReactMarker leads to trackPageAppeared, which reports the elapsed time and ends
 * tracking; trackReturnPage reports a page the user left while it was still pending, classified by
 * elapsed time. init must run first: it sets the context and MMKV, hands pages pending since an
 * earlier run to an init listener that reports them as killed, then registers the marker listener.
 */
package com.dalveren.react.sdk.tracker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.util.MMKVManager;
import com.dalveren.react.sdk.util.TimestampUtil;
import com.dalveren.sz.easyrpc.service.RpcCallManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public enum RNPageLoadTracker {
  INSTANCE;

  private static final String TAG = "RNPageLoadTracker";
  /**
   * Suffix added to the formatted page name to form the key of its entry timestamp, e.g.
   * "app/Home" is stored under "app/Home_enter_page_time".
   */
  private static final String STORE_KEY_ENTER_PAGE = "_enter_page_time";
  /**
   * Key of the string set of pages entered but not yet ended; every write of it in trackEnterPage
   * and endPageTracking holds both mmkv.lock and this enum's monitor.
   */
  private static final String STORE_KEY_PAGE_IN_TRACKING = "performance_page_in_tracing";
  private static final String ERROR_REPEAT_ENTER = "ERROR_REPEAT_ENTER";

  private MMKV mmkv;
  private Context context;
  /**
   * Bundle name to version string, filled once from the SDK's app records on first lookup and not
   * refreshed while it is non-empty.
   */
  private final Map<String, String> bundleVersionMap = new HashMap<>();
  /**
   * Only CONTENT_APPEARED markers that have a non-null tag are handled, and the tag is used as the
   * page name.
   */
  private final ReactMarker.MarkerListener reactMarkerListener =
      (ReactMarkerConstants name, @Nullable String tag, int instanceKey) -> {
        if (name.equals(ReactMarkerConstants.CONTENT_APPEARED) && tag != null) {
          trackPageAppeared(tag);
        }
      };
  /**
   * Per bundle: true after its first entry in this process, false after any later one. Entering
   * "app/Home" twice stores true, then false.
   */
  private final Map<String, Boolean> recordFirstLoad = new HashMap<>();

  /**
   * A null context leaves both context and mmkv null, so every later track call logs and returns.
   */
  public void init(Context context) {
    if (context == null) {
      ReactLog.e(TAG, "init: context is null");
      return;
    }
    this.context = context;
    this.mmkv = MMKVManager.trackerMMKV();

    // Runs after mmkv is set and before the marker listener exists, so only pages from an earlier
    // run are in the set it clears.
    disposeUnReport();
    ReactMarker.addListener(reactMarkerListener);
  }

  public void trackEnterPage(String enterPageName) {
    if (!isValidPage(enterPageName) || null == mmkv) {
      ReactLog.e(TAG, "trackEnterPage: pageName is " + enterPageName + ",mmkv is " + mmkv);
      return;
    }
    String pageName = formatPageName(enterPageName);
    // Written before the repeat check, so a repeat entry restarts the page's clock.
    mmkv.encode(pageName + STORE_KEY_ENTER_PAGE, TimestampUtil.monotonicMillis());

    String bundleName = getBundleName(pageName);
    recordFirstLoad.put(bundleName, !recordFirstLoad.containsKey(bundleName));

    String erroCode = null;
    try {
      // Read-modify-write of the pending set under both the MMKV lock and the enum's monitor; the
      // finally block releases the MMKV lock even if decoding throws.
      mmkv.lock();
      ReactLog.i(TAG, "trackEnterPage: mmkv.lock()");
      synchronized (RNPageLoadTracker.this) {
        Set<String> pending = mmkv.decodeStringSet(STORE_KEY_PAGE_IN_TRACKING);
        if (pending == null) {
          pending = new HashSet<>();
        }
        if (pending.contains(pageName)) {
          ReactLog.e(TAG, "trackEnterPage: repeat enter " + pageName);
          // A page entered again while still pending is reported under an "ERROR/" name and the
          // original entry stays in the pending set. Its timestamp was already overwritten above.
          pageName = "ERROR/" + pageName;
          erroCode = ERROR_REPEAT_ENTER;
        } else {
          pending.add(pageName);
        }
        mmkv.encode(STORE_KEY_PAGE_IN_TRACKING, pending);
      }
    } catch (Throwable e) {
      ReactLog.e(TAG, "trackEnterPage:", e);
    } finally {
      mmkv.unlock();
      ReactLog.i(TAG, "trackEnterPage: mmkv.unlock()");
    }

    // The repeat-entry code, if any, travels as data, and the first-start flag as extra.
    trackEvent(TrackEventEnum.Performance.ENTER_PAGE, erroCode, getFirstStart(bundleName), null, pageName);
  }

  public void trackPageAppeared(String enterPageName) {
    if (!isValidPage(enterPageName) || null == mmkv) {
      ReactLog.e(TAG, "trackPageAppeared: pageName is " + enterPageName + ",mmkv is " + mmkv);
      return;
    }
    String pageName = formatPageName(enterPageName);
    // Zero when no entry timestamp exists, e.g. the content appeared without a tracked entry;
    // tracking is still ended so the page leaves the pending set.
    long duration = getPageDuration(pageName);
    if (duration <= 0) {
      ReactLog.e(TAG, "tackPageAppeared: duration is " + duration);
      endPageTracking(pageName);
      return;
    }
    String bundleName = getBundleName(pageName);
    // data is whole seconds, truncated, and extra2 is seconds to two decimals: 1534 ms gives "1"
    // and "1.53".
    trackEvent(
        TrackEventEnum.Performance.REACT_NATIVE_LAUNCH_FINISH,
        String.valueOf(duration / 1000),
        getFirstStart(bundleName),
        String.format(Locale.ENGLISH, "%.2f", duration / 1000.0),
        pageName);
    endPageTracking(pageName);
  }

  public void trackReturnPage(String enterPageName) {
    if (!isValidPage(enterPageName) || null == mmkv) {
      ReactLog.e(TAG, "trackReturnPage: pageName is " + enterPageName + ", mmkv is " + mmkv);
      return;
    }

    String pageName = formatPageName(enterPageName);
    Set<String> pending = mmkv.decodeStringSet(STORE_KEY_PAGE_IN_TRACKING);
    // A page whose content already appeared was removed by endPageTracking, so leaving it produces
    // no return event.
    if ((pending != null) && pending.contains(pageName)) {
      long duration = getPageDuration(pageName);
      if (duration <= 0) {
        ReactLog.e(TAG, "trackReturnPage: duration is " + duration);
        endPageTracking(pageName);
        return;
      }
      // Seconds compared with the config thresholds: if quick were 2 and vague 5, a gap of 3.2
      // reports USER_VAGUE_RETURN and 6.0 reports USER_IMPATIENT_RETURN.
      float gap = duration / 1000F;
      TrackEventEnum.Performance eventEnum =
          gap < ReactSDK.INSTANCE.getTrackerConfig().quickReturnEndSecs()
              ? TrackEventEnum.Performance.USER_QUICK_RETURN
              : gap < ReactSDK.INSTANCE.getTrackerConfig().vagueReturnEndSecs()
                  ? TrackEventEnum.Performance.USER_VAGUE_RETURN
                  : TrackEventEnum.Performance.USER_IMPATIENT_RETURN;
      endPageTracking(pageName);
      trackEvent(eventEnum, null, "react_native_launch_finish", null, pageName);
    }
  }

  /**
   * Called from KilledPagesRecoveryListener after SDK init; sends one kill event per page name,
   * with no duration.
   */
  public void recoverKilledPages(Set<String> pageNames) {
    reportKilledPages(pageNames);
  }

  private void reportKilledPages(Set<String> pageNames) {
    for (String pageName : pageNames) {
      trackEvent(TrackEventEnum.Performance.USER_KILL_PROCESS, null, "react_native_launch_finish", null, pageName);
    }
  }

  /**
   * The key is removed before the emptiness check, so pages pending from the last run are handed
   * over at most once per init. Their entry timestamps stay stored.
   */
  private void disposeUnReport() {
    if (null == mmkv) {
      ReactLog.e(TAG, "checkUnReport: mmkv is null");
      return;
    }
    Set<String> pending = mmkv.decodeStringSet(STORE_KEY_PAGE_IN_TRACKING);
    mmkv.removeValueForKey(STORE_KEY_PAGE_IN_TRACKING);
    if (pending == null || pending.size() == 0) {
      return;
    }
    ReactSDK.INSTANCE.addInitListener(new KilledPagesRecoveryListener(this, pending));
  }

  /**
   * Takes the page out of the pending set under the same locks as trackEnterPage, then deletes its
   * entry timestamp outside the lock.
   */
  private void endPageTracking(String pageName) {
    if (!isValidPage(pageName) || null == mmkv) {
      ReactLog.e(TAG, "endPageTracking: pageName is " + pageName + ", mmkv is " + mmkv);
      return;
    }
    try {
      mmkv.lock();
      ReactLog.i(TAG, "trackEnterPage: mmkv.lock()");
      synchronized (RNPageLoadTracker.this) {
        Set<String> pending = mmkv.decodeStringSet(STORE_KEY_PAGE_IN_TRACKING);
        if ((pending != null) && pending.contains(pageName)) {
          pending.remove(pageName);
          mmkv.encode(STORE_KEY_PAGE_IN_TRACKING, pending);
        }
      }
    } catch (Throwable e) {
      ReactLog.e(TAG, "endPageTracking:", e);
    } finally {
      mmkv.unlock();
      ReactLog.i(TAG, "trackEnterPage: mmkv.unlock()");
    }
    mmkv.removeValueForKey(pageName + STORE_KEY_ENTER_PAGE);
  }

  /**
   * Strips a fixed scope prefix wherever it occurs in the name; an empty name gives null, which
   * makes the caller's page invalid.
   */
  private String formatPageName(String name) {
    if (TextUtils.isEmpty(name)) {
      ReactLog.e(TAG, "formatPageName: pageName is " + name);
      return null;
    }
    return name.replace("@shopee-rn/", "");
  }

  /**
   * The bundle is the first "/"-separated segment: "app/Home/Detail" gives "app". A name starting
   * with "/" gives an empty bundle, which isValidPage rejects.
   */
  private String getBundleName(String pageName) {
    if (TextUtils.isEmpty(pageName)) {
      ReactLog.e(TAG, "getBundleName: pageName is " + pageName);
      return null;
    }
    //noinspection RegExpRedundantEscape
    String[] split = formatPageName(pageName).split("[\\/]");
    if ((split != null) && (split.length > 0)) {
      return split[0];
    }
    return null;
  }

  private String getBundleVersion(String bundleName) {
    if (TextUtils.isEmpty(bundleName)) {
      return null;
    }
    // Filled lazily on the first lookup; if the app records are null, the cache stays empty and is
    // retried next time.
    if (bundleVersionMap.isEmpty()) {
      List<AppRecord> appRecords = ReactSDK.INSTANCE.getAppRecords();
      if (null == appRecords) {
        return null;
      }
      for (AppRecord appRecord : appRecords) {
        bundleVersionMap.put(appRecord.getName(), String.valueOf(appRecord.getVersion()));
      }
    }
    return bundleVersionMap.get(bundleName);
  }

  /**
   * "0" only for a bundle seen before in this process; unknown bundles and first entries give "1".
   */
  private String getFirstStart(@NonNull String bundleName) {
    return recordFirstLoad.containsKey(bundleName) && !recordFirstLoad.get(bundleName) ? "0" : "1";
  }

  /**
   * Uses the same monotonic clock as trackEnterPage; returns 0 when mmkv is null or no positive
   * timestamp is stored.
   */
  private long getPageDuration(@NonNull String pageName) {
    if (null == mmkv) {
      ReactLog.e(TAG, "getPageDuration: mmkv is null");
      return 0;
    }
    long enterPageTime = mmkv.decodeLong(pageName + STORE_KEY_ENTER_PAGE, 0L);
    if (enterPageTime <= 0) {
      ReactLog.e(TAG, "getPageDuration: enterPageTime is null,pageName is " + pageName);
      return 0;
    }
    return TimestampUtil.monotonicMillis() - enterPageTime;
  }

  /**
   * Valid means that, after prefix stripping, the name has a non-empty first path segment.
   */
  private boolean isValidPage(String pageName) {
    return !TextUtils.isEmpty(getBundleName(formatPageName(pageName)));
  }

  /**
   * Drops the event while context is null. Otherwise it derives bundle name and version from the
   * page name and sends the event's JSON, under the performance type code, through the RPC tracker
   * service.
   */
  private void trackEvent(
      TrackEventEnum.Performance eventEnum, String data, String extra, String extra2, String pageName) {
    if (null == context) {
      ReactLog.e(TAG, "trackEvent: context is null");
      return;
    }
    PageLoadTrackEventData eventData = new PageLoadTrackEventData();
    eventData.setEvent(eventEnum.getEvent());
    eventData.setData(data);
    eventData.setExtra(extra);
    eventData.setExtra2(extra2);
    eventData.setPageId(pageName);
    String bundleName = getBundleName(pageName);
    String bundleVersion = getBundleVersion(bundleName);
    eventData.setBundleName(bundleName);
    eventData.setBundleVersion(bundleVersion);
    RpcCallManager.getInstance()
        .getService(this.context, IRemoteTrackerService.class)
        .track(TrackEventEnum.Type.PERFORMANCE.getCode(), eventData.toJsonString());
  }
}
