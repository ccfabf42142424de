/*
 * Declares custom event operations. Factory methods create event, portal event and dashboard event
 * objects keyed by an int event id. There is also a sampling lookup, a React Native package
 * provider, and reportDataRate for rate and sampling settings. ReportDataRateDefaults lets a
 * caller pass only some arguments to reportDataRate: a bit mask chooses which ones fall back to
 * false, zero or null.
 */
package com.dalveren.luban.api.custom;

import com.facebook.react.ReactPackage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CustomModuleApi {

  @Nullable CustomDashboardEvent customDashboardEvent(int eventId, @NotNull String key, @NotNull DashboardEventParams params);

  @NotNull SampledEventType getCustomEventTypeSampled(int eventId);

  @NotNull CustomEvent newEvent(int eventId);

  @NotNull PortalEvent newPortalEvent(int eventId);

  @NotNull ReactPackage provideCustomFeaturesReactPackage();

  void reportDataRate(boolean debugMode, boolean metricsRate, boolean metricsEnable, int metricsIgnoreSize,
      boolean eventEnable, boolean eventSampled, int eventRate, boolean dashboardSampled, int dashboardRate,
      boolean portalSampled, int portalRate, boolean pageSampled, int pageRate, boolean networkSampled,
      int networkRate, Boolean reportEnable);

  public final static class ReportDataRateDefaults {
    // Each set bit in mask replaces the matching argument with its default value.
    public static void reportDataRateWithDefaults(@NotNull CustomModuleApi api, boolean debugMode, boolean metricsRate, boolean metricsEnable, int metricsIgnoreSize,
        boolean eventEnable, boolean eventSampled, int eventRate, boolean dashboardSampled, int dashboardRate,
        boolean portalSampled, int portalRate, boolean pageSampled, int pageRate, boolean networkSampled,
        int networkRate, Boolean reportEnable, int mask, Object measurementEnable) {
      // Any non-null trailing object aborts with UnsupportedOperationException before
      // reportDataRate is called.
      if (measurementEnable != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportDataRate");
      }
      // Mask bits follow argument order, from 0x1 for debugMode up to 0x8000 for reportEnable. For
      // example, mask 0x41 sends debugMode as false and eventRate as 0, and keeps every other
      // argument as given. reportEnable is a boxed Boolean, so its default is null rather than
      // false.
      api.reportDataRate((mask & 0x1) != 0 ? false:debugMode, (mask & 0x2) != 0 ? false:metricsRate, (mask & 0x4) != 0 ? false:metricsEnable,
          (mask & 0x8) != 0 ? 0:metricsIgnoreSize, (mask & 0x10) != 0 ? false:eventEnable, (mask & 0x20) != 0 ? false:eventSampled,
          (mask & 0x40) != 0 ? 0:eventRate, (mask & 0x80) != 0 ? false:dashboardSampled, (mask & 0x100) != 0 ? 0:dashboardRate,
          (mask & 0x200) != 0 ? false:portalSampled, (mask & 0x400) != 0 ? 0:portalRate, (mask & 0x800) != 0 ? false:pageSampled,
          (mask & 0x1000) != 0 ? 0:pageRate, (mask & 0x2000) != 0 ? false:networkSampled, (mask & 0x4000) != 0 ? 0:networkRate,
          (mask & 0x8000) != 0 ? null:reportEnable);
    }
  }
}
