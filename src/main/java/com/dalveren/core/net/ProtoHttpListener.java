/*
 * Base callback for protobuf requests that routes results to onData or to the error path, and
 * drives onRequestFinished. onSuccess passes the data through, or substitutes a shared empty
 * message when the response class is Empty or unresolved, then finishes and reports success.
 * onError uses the same session handling and error reporting as CommonHttpListener and skips both
 * for code -2. The holder must be set through setHolder for URLs to appear in logs and reports.
 */
package com.dalveren.core.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.network.base.interfaces.ResponseCallback;

public abstract class ProtoHttpListener<T> implements ResponseCallback<T> {

  /**
   * One shared instance is handed to every listener whose response type is Empty.
   */
  public static Empty emptyResponse = Empty.newBuilder().build();
  public RequestHolder holder;

  public Class<T> responseClass;

  /**
   * Cached after the first non-null result from resolveResponseClass(0); a null result is retried
   * on each call.
   */
  public Class<T> getResponseClass() {
    if (responseClass == null) {
      Class _class = resolveResponseClass(0);
      responseClass = _class;
    }
    return responseClass;
  }

  public void setHolder(RequestHolder holder) {
    this.holder = holder;
  }

  public abstract Class resolveResponseClass(int index);

  public abstract void onData(@NonNull T data);

  public final String getUrl() {
    if (holder != null && holder.response != null) {
      return holder.response.getUrl();
    }
    return "";
  }

  /**
   * Same branch order as CommonHttpListener.onBusinessError, but code 200020 forces logout without
   * a separate force-logout report.
   */
  public void onBusinessError(int code, String message) {
    IApp app = ARouter.getInstance().navigation(IApp.class);
    if (code == -3) {
      app.refresh();
    } else if (code == -1 || TextUtils.isEmpty(message)) {
      app.clearSession();
    } else if (code == 200020) {
      app.forceLogout();
    } else {
      app.showToast(message);
    }
  }

  /**
   * There is no holder check here; a null holder throws inside the try and is only logged.
   */
  public final void reportErrorMonitor(int code, String msg) {
    try {
      IMonitorManager monitorManager = ARouter.getInstance().navigation(IMonitorManager.class);
      monitorManager.reportAbnormal(
          new AbnormalData.Builder(
              "TECHNICAL_SERVICE", holder.response.getUrl(), "API", "ERROR")
              .isNetwork(true)
              .errorCode(code)
              .errorMsg(msg)
              .build());
    } catch (Throwable e) {
      LogUtil.logException("HttpListener", e);
    }
  }

  public final void reportNetworkMonitor() {
    if (holder == null || holder.response == null) {
      return;
    }

    try {
      IMonitorManager monitorManager = ARouter.getInstance().navigation(IMonitorManager.class);
      monitorManager.reportAbnormal(
          new AbnormalData.Builder("TECHNICAL_SERVICE", holder.response.getUrl(), "API")
              .isNetwork(true)
              .build());
    } catch (Throwable e) {
      LogUtil.logException("HttpListener", e);
    }
  }

  public abstract void onRequestStart();

  public abstract void onRequestFinished();

  @Override public void onError(int code, String error) {
    LogUtil.error("HttpListener", "onError: url = %s, code = %d, error = %s", getUrl(), code, error);
    if (code != -2) {
      onBusinessError(code, error);
      reportErrorMonitor(code, error);
    }

    onRequestFinished();
  }

  @Override public void onSuccess(T data) {
    if (data instanceof MessageLite) {
      LogUtil.infoFormatted("HttpListener", "request url =%s, success", getUrl());
    }

    // When the class is Empty or cannot be resolved, onData gets emptyResponse and the received
    // data is not passed on.
    if (getResponseClass() != null && getResponseClass() != Empty.class) {
      onData(data);
    } else {
      onData((T) emptyResponse);
    }

    onRequestFinished();

    // report success monitor
    reportNetworkMonitor();
  }
}
