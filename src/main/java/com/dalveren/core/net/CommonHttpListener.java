/*
 * Base callback that turns a network response into either onSuccessData or onErrorResult, and
 * always runs these on the UI thread through TaskManager. onSuccess first checks the A-Rsp-Code
 * header. parseResponse then finds a ResponseConverter for the body's runtime class and requires
 * code 0 with non-null data. Every other outcome becomes an error code, with -4 for parse
 * failures. onErrorResult runs session handling and error monitoring, and both paths end in
 * onRequestFinished. The request field is stored by each result callback and read later by URL
 * lookups and monitor reports.
 */
package com.dalveren.core.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.net.data.CommonResponse;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.networklib.listener.RequestListener;
import com.dalveren.networklib.listener.TypeResolver;
import com.dalveren.networklib.request.NetRequest;
import com.dalveren.networklib.response.ApiResponse;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.util.Map;

import okhttp3.Headers;

public abstract class CommonHttpListener<D> implements RequestListener<D> {
  /**
   * Set at the start of onError and onSuccess, before any UI-thread work is posted, so getUrl
   * works inside the posted callbacks. It is null until then; hasValidUrl guards against that, and
   * the monitor reports catch the resulting exception.
   */
  public NetRequest<D> request;

  private void notifyError(int code, String error) {
    onErrorResult(code, error);
  }

  private void handleResultError(ResultInfo result) {
    onErrorResult(ResultInfo.getCode(result), ResultInfo.getMessage(result));
  }

  private void onRspParseError() {
    onErrorResult(-4, "rsp parse error");
  }

  private void onRspParseErrorFallback() {
    onErrorResult(-4, "rsp parse error");
  }

  private void onSuccessResponse(CommonResponse rsp) {
    onSuccessData((D) rsp.getData());
    onRequestFinished();

    // report success monitor
    reportNetworkMonitor();
  }

  private void onFailResponse(CommonResponse rsp) {
    onErrorResult(rsp.getCode(), rsp.getMessage());
  }

  private void onExceptionError() {
    onErrorResult(-4, "rsp parse error");
  }

  /**
   * Branches are checked in order, so the message check wins over the force-logout code. Code
   * 200020 with an empty message clears the session instead of forcing logout, and -3 refreshes
   * whatever the message is. Any other code with a message is shown as a toast.
   */
  @UiThread
  public void onBusinessError(int code, String message) {
    IApp app = ARouter.getInstance().navigation(IApp.class);
    if (code == -3) {
      app.refresh();
    } else if (code == -1 || TextUtils.isEmpty(message)) {
      app.clearSession();
    } else if (code == 200020) {
      reportForceLogout();
      app.forceLogout();
    } else {
      app.showToast(message);
    }
  }

  /**
   * Results are posted to the UI thread.
   */
  public void parseResponse(ApiResponse<D> response) {
    // parse protocol null error
    if (response == null) {
      LogUtil.error("CommonHttpListener", "parseResponse: netResponse == null");
      TaskManager.postOnUIThread(() -> onRspParseError());
      return;
    }

    try {
      Object data = response.getData();
      // A null body makes getClass throw, and the catch below turns that into the -4 parse error.
      Class clazz = data.getClass();
      ResponseConverter responseConverter = NewHttpManager.INSTANCE.getResponseConverter(clazz);

      // parse converter null error
      if (responseConverter == null) {
        LogUtil.error("CommonHttpListener", "parseResponse: responseConverter is null");
        TaskManager.postOnUIThread(() -> onRspParseErrorFallback());
        return;
      }

      CommonResponse rsp = responseConverter.convert(response, getResponseClass());
      // Success needs both code 0 and data. Code 0 with null data still goes to onErrorResult,
      // with code 0.
      if (rsp.getCode() != 0 || rsp.getData() == null) {
        // parse fail error
        TaskManager.postOnUIThread(() -> onFailResponse(rsp));
      } else {
        // parse success data
        TaskManager.postOnUIThread(() -> onSuccessResponse(rsp));
      }
    } catch (Throwable throwable) {
      LogUtil.logException("CommonHttpListener", throwable);
      // parse exception error
      TaskManager.postOnUIThread(() -> onExceptionError());
    }
  }

  /**
   * The URL is read through the stored request; if that request is null, the exception is logged
   * rather than thrown.
   */
  public final void reportErrorMonitor(int code, String msg) {
    try {
      IMonitorManager monitorManager = ARouter.getInstance().navigation(IMonitorManager.class);
      monitorManager.reportAbnormal(
          new AbnormalData.Builder(
              "TECHNICAL_SERVICE", request.getRequestHolder().getRequest().url().toString(), "API", "ERROR")
              .isNetwork(true)
              .errorCode(code)
              .errorMsg(msg)
              .build());
    } catch (Throwable e) {
      LogUtil.logException("CommonHttpListener", e);
    }
  }

  public final void reportNetworkMonitor() {
    try {
      IMonitorManager monitorManager = ARouter.getInstance().navigation(IMonitorManager.class);
      monitorManager.reportAbnormal(
          new AbnormalData.Builder(
              "TECHNICAL_SERVICE", request.getRequestHolder().getRequest().url().toString(), "API")
              .isNetwork(true)
              .build());
    } catch (Throwable e) {
      LogUtil.logException("CommonHttpListener", e);
    }
  }

  public final void reportForceLogout() {
    IMonitorManager monitorManager = ARouter.getInstance().navigation(IMonitorManager.class);
    monitorManager.reportAbnormal(
        new AbnormalData.Builder("LOGIN", "FORCE_LOGOUT", "API")
            .errorCode(200020)
            .errorMsg("TOB_LOGOUT_TOKEN_EXPIRED")
            .build());
  }

  @Override
  public void onError(
      @NonNull NetRequest<D> request,
      int code,
      String error,
      @Nullable ApiResponse<D> response,
      @Nullable Throwable e) {
    this.request = request;
    if (e != null) {
      onExceptionThrown(e);
    }
    TaskManager.postOnUIThread(() -> notifyError(code, error));
  }

  @Override
  public void onSuccess(
      @NonNull NetRequest<D> request, @NonNull ApiResponse<D> apiResponse) {
    this.request = request;
    // The header result is checked before the body. A nonzero A-Rsp-Code skips parseResponse and
    // reports that code together with A-Rsp-Msg.
    if (needsResponseParse()) {
      Map<String, String> headers = apiResponse.getHeaders().headers;
      ResultInfo result = parseHeaderToResult(headers);
      int code = ResultInfo.getCode(result);
      if (code != 0) {
        TaskManager.postOnUIThread(() -> handleResultError(result));
        return;
      }
    }
    parseResponse(apiResponse);
  }

  @NonNull
  public ResultInfo parseHeaderToResult(Map<String, String> headers) {
    int code;
    String message;
    if (headers == null) {
      code = -1;
      message = "rsp parse error";
    } else {
      try {
        code = Integer.parseInt(getHeaderValue("A-Rsp-Code", headers));
      } catch (NumberFormatException e) {
        code = -1;
      }
      message = getHeaderValue("A-Rsp-Msg", headers);

      String rspTraceIdCamel =
          CommonHttpListener.getHeaderValue("a-rsp-traceid", headers);
      LogUtil.info("CommonHttpListener", "a-rsp-traceid: " + rspTraceIdCamel);
    }
    return new ResultInfo(code, message);
  }

  public final boolean hasValidUrl() {
    return request != null
        && request.getRequestHolder() != null
        && request.getRequestHolder().getRequest() != null
        && request.getRequestHolder().getRequest().url() != null;
  }

  public Headers getHeaders() {
    try {
      return request.getRequestHolder().getRequest().headers();
    } catch (Throwable throwable) {
      LogUtil.logException("CommonHttpListener", throwable);
      return null;
    }
  }

  public String getUrl() {
    if (hasValidUrl()) {
      return request.getRequestHolder().getRequest().url().toString();
    }
    return null;
  }

  /**
   * Tries the key as given, then its lowercase form, so "A-Rsp-Code" also matches "a-rsp-code".
   * Returns an empty string, never null, when neither form has a non-empty value.
   */
  public static String getHeaderValue(
      @NonNull String key, @NonNull Map<String, String> headerMap) {
    String value = "";
    if (!TextUtils.isEmpty(key) && headerMap != null) {
      String raw = headerMap.get(key);
      if (TextUtils.isEmpty(raw)) {
        raw = headerMap.get(key.toLowerCase());
      }
      value = !TextUtils.isEmpty(raw) ? raw : value;
    }
    return value;
  }

  // region multi thread callback

  @UiThread public void onSuccessData(@NonNull D data) {
    // override
  }

  /**
   * Code -2 skips business handling and error reporting, but every code still reaches
   * onRequestFinished.
   */
  @UiThread public void onErrorResult(int code, String errorMsg) {
    LogUtil.error(
        "CommonHttpListener", "onError: url = %s, code = %d, error = %s", getUrl(), code, errorMsg);
    if (code != -2) {
      onBusinessError(code, errorMsg);

      // report error monitor
      reportErrorMonitor(code, errorMsg);
    }

    onRequestFinished();
  }

  @UiThread public void onRequestStart() {
    // override
  }

  @UiThread public void onRequestFinished() {
    // override
  }

  /**
   * Forwards to onRequestStart on the UI thread. Because this method is final, subclasses override
   * onRequestStart instead.
   */
  @Override public final void onStart() {
    TaskManager.postOnUIThread(this::onRequestStart);
  }

  /**
   * Resolves D from the subclass's generic type argument; parseResponse passes it to the converter
   * as the target class.
   */
  @Override public Class getResponseClass() {
    return TypeResolver.getTypeArgument(this);
  }

  /**
   * Empty. Completion is signalled through onRequestFinished from the result paths instead.
   */
  @Override public final void onFinish() {}

  public void onExceptionThrown(Throwable throwable) {
    LogUtil.info("CommonHttpListener", "onException: url=" + getUrl());
    LogUtil.logException("CommonHttpListener", throwable);
  }

  /**
   * Returning false skips the response header check in onSuccess and parses the body directly.
   */
  public boolean needsResponseParse() {
    return true;
  }

  // endregion multi thread callback

  public static class ResultInfo {
    public final int code;
    public final String message;

    public ResultInfo(int code, String message) {
      this.code = code;
      this.message = message;
    }

    public static int getCode(ResultInfo result) {
      return result.code;
    }

    public static String getMessage(ResultInfo result) {
      return result.message;
    }
  }
}
