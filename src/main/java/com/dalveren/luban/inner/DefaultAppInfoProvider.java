/*
 * Implements AppInfoProvider by forwarding every call, with its arguments unchanged, to the
 * matching static method in AppInfoProvider.DefaultImpls, passing itself as the receiver. It
 * therefore behaves exactly as the interface's default bodies do. It keeps no state and needs no
 * call order. Every method carries @Keep so code shrinking keeps it under its declared name.
 */
package com.dalveren.luban.inner;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;

import com.facebook.react.bridge.ReactContext;
import com.dalveren.luban.ccms.CcmsDataClass;
import com.dalveren.luban.provider.AppInfoProvider;
import com.dalveren.luban.toggle.ToggleDataClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Has no fields, so one instance can serve any number of callers and threads without coordination.
 */
public final class DefaultAppInfoProvider implements AppInfoProvider {
  public DefaultAppInfoProvider() {
  }

  @Override
  @Keep
  @Nullable
  public ReactContext getReactContext(@NotNull Activity activity) {
    return AppInfoProvider.DefaultImpls.getReactContext(this, activity);
  }

  @Override
  @NotNull
  @Keep
  public AppInfoProvider.ReactManifestInfo getReactManifestInfo() {
    return AppInfoProvider.DefaultImpls.getReactManifestInfo(this);
  }

  /**
   * Returns a supplier rather than a client, so a client is built or fetched only when the caller
   * invokes the Function0. A null result is allowed here.
   */
  @Override
  @Keep
  @Nullable
  public Function0<OkHttpClient> getHttpClient() {
    return AppInfoProvider.DefaultImpls.getHttpClient(this);
  }

  /**
   * Callback with no return value; any reaction to the config happens inside DefaultImpls.
   */
  @Override
  @Keep
  public void onCmsConfiguration(@NotNull CcmsDataClass config) {
    AppInfoProvider.DefaultImpls.onCmsConfiguration(this, config);
  }

  /**
   * The tab name goes through untouched, so the answer for a given tab comes from DefaultImpls
   * alone.
   */
  @Override
  @Keep
  public boolean shouldTabLcpRepeatReport(@NotNull String tabName) {
    return AppInfoProvider.DefaultImpls.shouldTabLcpRepeatReport(this, tabName);
  }

  @Override
  @Keep
  public boolean isExcludeViewInLcp(@NotNull Activity activity, @NotNull View rootView) {
    return AppInfoProvider.DefaultImpls.isExcludeViewInLcp(this, activity, rootView);
  }

  /**
   * Unlike onCmsConfiguration, the toggle data may be null here, and that null is passed on as is.
   */
  @Override
  @Keep
  public void onToggleConfiguration(@Nullable ToggleDataClass data) {
    AppInfoProvider.DefaultImpls.onToggleConfiguration(this, data);
  }

  @Override
  @Keep
  public int getBundleCount() {
    return AppInfoProvider.DefaultImpls.getBundleCount(this);
  }

  @Override
  @Keep
  @NotNull
  public String getBundleVersion() {
    return AppInfoProvider.DefaultImpls.getBundleVersion(this);
  }

  @Override
  @Keep
  @NotNull
  public String getDeviceId() {
    return AppInfoProvider.DefaultImpls.getDeviceId(this);
  }

  @Override
  @Keep
  @NotNull
  public String getUserId() {
    return AppInfoProvider.DefaultImpls.getUserId(this);
  }

  @Override
  @Keep
  @NotNull
  public String getDeviceFingerprint() {
    return AppInfoProvider.DefaultImpls.getDeviceFingerprint(this);
  }
}
