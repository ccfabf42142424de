/*
 * Keeps a map from label to TrackParams, where each entry pairs an event id (the error code) with
 * a limit. It also turns type names into numeric event ids derived from getEnvironment. Limit
 * lookups by label or by id fall back to 100 when nothing matches. withOverride adds an entry only
 * when its label is new, so the first registration for a label wins there. The remaining flags are
 * delegated to ConfigDefaults.
 */
package com.dalveren.sz.track;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.dalveren.sz.track.base.config.ConfigDefaults;
import com.dalveren.sz.track.base.config.TrackConfig;
import com.dalveren.sz.track.base.config.TrackParams;
import com.dalveren.sz.track.base.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@MainThread
public abstract class AbstractTrackConfig implements TrackConfig {

    /**
     * A ConcurrentHashMap rejects null keys, so a get or put with a null label throws
     * NullPointerException.
     */
    public final Map<String, TrackParams> perfEventConfigs = new ConcurrentHashMap<>();

    @Override
    public int getIntConfig(String perfName) {
        TrackParams perfEventConfig = perfEventConfigs.get(perfName);
        // Unknown labels get the default limit of 100.
        return perfEventConfig == null ? 100 : perfEventConfig.getLimit();
    }

    @Override
    public TrackConfig withOverride(String label, int limit) {
        // The event id comes from getIntFlag. For example, after withOverride("apm", 10), a later
        // withOverride("apm", 50) leaves the limit at 10.
        addPerfConfigIfAbsent(label, getIntFlag(label), limit);
        return this;
    }

    @Override
    public int getMaxRetry(int type) {
        // Linear scan that returns the limit of the first entry whose id matches. "app",
        // "common_perf" and "apm" all map to the same id, and map iteration order is unspecified,
        // so which of them answers is not fixed.
        for (TrackParams trackParams : perfEventConfigs.values()) {
            if (trackParams.getErrorCode() == type) {
                return trackParams.getLimit();
            }
        }
        return 100;
    }

    @Override
    public int getIntFlag(String type) {
        // Empty or unknown type names give -1.
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        try {
            int typeId = -1;
            switch (type) {
                case "error":
                    typeId = 0;
                    break;
                case "app":
                    typeId = 1;
                    break;
                case "common_perf":
                    typeId = 2;
                    break;
                case "apm":
                    typeId = 3;
                    break;
                default:
                    break;

            }
            // For example, with environment "3" the base is 300, so "error" gives 302 and the
            // other three known types give 301. A non-numeric environment throws
            // NumberFormatException, which is caught and gives -1.
            if (typeId == 0) {
                return getBaseEventId() + 2;
            } else if (typeId == 1 || typeId == 2 || typeId == 3) {
                return getBaseEventId() + 1;
            }
        } catch (Exception e) {
            Logger.withTag("data_tracking_tag").error(e);
        }
        return -1;
    }

    public final int getBaseEventId() throws NumberFormatException {
        return Integer.parseInt(getEnvironment()) * 100;
    }

    /**
     * The error code is set from getIntFlag here; addPerfConfigIfAbsent then overwrites it with
     * its own eventId.
     */
    public final TrackParams createPerfConfig(String perf_name) {
        TrackParams eventParams = new TrackParams();
        eventParams.setLabel(perf_name);
        eventParams.setErrorCode(getIntFlag(perf_name));
        return eventParams;
    }

    public TrackConfig registerConfig(TrackParams config) {
        if (config == null) {
            Logger.withTag("data_tracking_tag").warn("perfEventConfig should not be null");
            return this;
        }
        // put replaces any earlier entry with the same label.
        perfEventConfigs.put(config.getLabel(), config);
        return this;
    }

    public TrackConfig addPerfConfigIfAbsent(String perfName, int eventId, int limit) {
        TrackParams perfEvent;
        if (!perfEventConfigs.containsKey(perfName)) {
            perfEvent = createPerfConfig(perfName);
            perfEvent.setErrorCode(eventId);
            perfEvent.setLimit(limit);
            registerConfig(perfEvent);
        }
        return this;
    }

    /**
     * This getter and the five below pass this config to ConfigDefaults and return its result
     * unchanged.
     */
    @Override
    public String getChannel() {
        return ConfigDefaults.getDefaultCountry(this);
    }

    @Override
    public String getRegion() {
        return ConfigDefaults.getDefaultTag(this);
    }

    @Override
    public boolean isReportEnabled() {
        return ConfigDefaults.isTrackingEnabled(this);
    }

    @Override
    public boolean isPerfEnabled() {
        return ConfigDefaults.isEnabled(this);
    }

    @Override
    public boolean isOfflineEnabled() {
        return ConfigDefaults.isDebugEnabled(this);
    }

    @Override
    public boolean isAutoTrack() {
        return ConfigDefaults.isRealtimeEnabled(this);
    }
}
