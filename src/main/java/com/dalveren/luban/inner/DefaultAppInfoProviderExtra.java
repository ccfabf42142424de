/*
 * Implements AppInfoProviderExtra by forwarding each method to the static method of the same name
 * in AppInfoProviderExtra.DefaultImpls, with itself as the receiver and every argument passed on
 * unchanged. The results are those default bodies. No field is kept, so there is no shared state
 * and no required call order. @Keep on each method stops code shrinking from removing or renaming
 * it. The class declares no constructor, so Java's implicit public no-arg constructor is the only
 * way to create it.
 */
package com.dalveren.luban.inner;

import android.app.Activity;

import androidx.annotation.Keep;

import com.facebook.react.bridge.ReactContext;
import com.dalveren.luban.common.model.portal.PortalInfo;
import com.dalveren.luban.provider.AppInfoProviderExtra;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class DefaultAppInfoProviderExtra implements AppInfoProviderExtra {

  /**
   * The five activity checks below each take a non-null activity and return whatever boolean
   * DefaultImpls gives for it.
   */
  @Override
  @Keep
  public boolean isBaseActivity(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.isBaseActivity(this, activity);
  }

  @Override
  @Keep
  public boolean isDreActivity(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.isDreActivity(this, activity);
  }

  /**
   * Returns a long time value for the activity as DefaultImpls computes it; no conversion or
   * clamping happens here.
   */
  @Override
  @Keep
  public long baseActivityCreatetime(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.baseActivityCreatetime(this, activity);
  }

  @Override
  @Keep
  public boolean isReactActivity(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.isReactActivity(this, activity);
  }

  @Override
  @Keep
  public boolean isHomeActivity(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.isHomeActivity(this, activity);
  }

  /**
   * The activity may be null here, unlike the other activity methods. The tab name and the
   * shouldReport flag are forwarded as given, and the result is the boolean DefaultImpls decides.
   */
  @Override
  @Keep
  public boolean disableLcp(@Nullable Activity activity, @NotNull String tabName, boolean shouldReport) {
    return AppInfoProviderExtra.DefaultImpls.disableLcp(this, activity, tabName, shouldReport);
  }

  @Override
  @Keep
  @NotNull
  public String getNativeHomepageBundleVersion() {
    return AppInfoProviderExtra.DefaultImpls.getNativeHomepageBundleVersion(this);
  }

  @Override
  @Keep
  @NotNull
  public String getCcmsModuleVerison() {
    return AppInfoProviderExtra.DefaultImpls.getCcmsModuleVerison(this);
  }

  @Override
  @Keep
  @NotNull
  public String getAbTestTrackInfo(@NotNull String expKey) {
    return AppInfoProviderExtra.DefaultImpls.getAbTestTrackInfo(this, expKey);
  }

  /**
   * The GC request is driven by a ReactContext here, while forceDreHermesGC below takes an
   * Activity instead; both only delegate.
   */
  @Override
  @Keep
  public void forceHermesGC(@NotNull ReactContext reactContext) {
    AppInfoProviderExtra.DefaultImpls.forceHermesGC(this, reactContext);
  }

  @Override
  @Keep
  public void forceDreHermesGC(@NotNull Activity activity) {
    AppInfoProviderExtra.DefaultImpls.forceDreHermesGC(this, activity);
  }

  /**
   * Returns a map from name to a long value for the given context; inBackground is forwarded so
   * DefaultImpls can vary the result by app state.
   */
  @Override
  @Keep
  @NotNull
  public Map<String, Long> getHermesHeapInfo(@NotNull ReactContext reactContext, boolean inBackground) {
    return AppInfoProviderExtra.DefaultImpls.getHermesHeapInfo(this, reactContext, inBackground);
  }

  /**
   * Activity-based counterpart of getHermesHeapInfo, with the same map shape and the same
   * inBackground pass-through.
   */
  @Override
  @Keep
  @NotNull
  public Map<String, Long> getDreHermesHeapInfo(@NotNull Activity activity, boolean inBackground) {
    return AppInfoProviderExtra.DefaultImpls.getDreHermesHeapInfo(this, activity, inBackground);
  }

  @Override
  @Keep
  public boolean isFeniks() {
    return AppInfoProviderExtra.DefaultImpls.isFeniks(this);
  }

  /**
   * Must return a non-null Executor, so callers may submit work to the result without checking it.
   */
  @Override
  @Keep
  @NotNull
  public Executor getDreEngineExecutor(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.getDreEngineExecutor(this, activity);
  }

  @Override
  @Keep
  @NotNull
  public String getDreBundleVersion(@NotNull Activity activity) {
    return AppInfoProviderExtra.DefaultImpls.getDreBundleVersion(this, activity);
  }

  @Override
  @Keep
  @NotNull
  public String getDeSessionId() {
    return AppInfoProviderExtra.DefaultImpls.getDeSessionId(this);
  }

  /**
   * The enum value comes straight from DefaultImpls; this class adds no selection logic.
   */
  @Override
  @NotNull
  @Keep
  public AppInfoProviderExtra.RenderEngineType getRenderEngineType() {
    return AppInfoProviderExtra.DefaultImpls.getRenderEngineType(this);
  }

  /**
   * Only markId is required. The record type and stack trace may be null and are passed on as
   * null.
   */
  @Override
  @Keep
  public void onNativeCrash(@NotNull String markId, @Nullable String recordType, @Nullable List<PortalInfo.StacktraceElement> stacktrace) {
    AppInfoProviderExtra.DefaultImpls.onNativeCrash(this, markId, recordType, stacktrace);
  }

  /**
   * Both the throwable and the extra info string must be non-null; nothing is added to either
   * before forwarding.
   */
  @Override
  @Keep
  public void onReportNonFatalException(@NotNull Throwable throwable, @NotNull String extraInfo) {
    AppInfoProviderExtra.DefaultImpls.onReportNonFatalException(this, throwable, extraInfo);
  }

  @Override
  @Keep
  public boolean delayApplicationInit() {
    return AppInfoProviderExtra.DefaultImpls.delayApplicationInit(this);
  }

  /**
   * The standby flag, mode and source component are forwarded as given, and the last two may be
   * null.
   */
  @Override
  @Keep
  public void restartApp(boolean isStandby, @Nullable String mode, @Nullable String fromComponent) {
    AppInfoProviderExtra.DefaultImpls.restartApp(this, isStandby, mode, fromComponent);
  }

  @Override
  @Keep
  public boolean isAutoEnterLiveTab() {
    return AppInfoProviderExtra.DefaultImpls.isAutoEnterLiveTab(this);
  }
}
