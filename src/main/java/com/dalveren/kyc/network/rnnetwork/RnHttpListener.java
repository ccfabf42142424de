/*
 * Callback for requests sent over the React Native bridge. The JSON payload is parsed into the
 * result type T, which is read from the listener subclass's generic superclass and then cached. A
 * result whose isSuccessful holds goes to onSuccess(T). Parse failures, timeouts and failed
 * results go to handleError, which maps the error code to a UI action through the app service. The
 * final onStart and onComplete hooks forward to onStart3 and onEnd, which subclasses override
 * instead.
 */
package com.dalveren.kyc.network.rnnetwork;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.google.gson.JsonElement;
import com.dalveren.core.rnnative.MainThreadListener;
import com.dalveren.core.rnnative.RNCallback;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class RnHttpListener<T extends RnResult> extends RNCallback implements MainThreadListener {
  private static final String TAG = "RNHttpListener";

  /**
   * Cache for the class that getResultType resolves; it is filled on the first call.
   */
  public Class<T> resultClass;

  @Override
  final public void onStart() {
    onStart3();
  }

  @UiThread
  public void onStart3() {
  }

  @Override
  final public void onComplete() {
    onEnd();
  }

  @UiThread
  public void onEnd() {
  }

  @Override
  public void onSuccess(@NonNull JsonElement data) {
    Class<T> resultType = getResultType();
    if (resultType != null) {
      parseResponse(data, resultType);
    } else {
      LogUtil.warn(TAG, "onReceive: resultType== null");
      handleError(-4, "rsp parse error");
    }
  }

  @UiThread
  public void onSuccess(@NonNull T result) {
    throw null;
  }

  @Override
  public void onError(Throwable throwable) {
    // Any throwable here is logged and then handled as a parse failure (-4), not passed on to the
    // caller.
    LogUtil.logException(TAG, throwable);
    final String msg = "rsp parse error";
    handleError(-4, msg);
  }

  @Override
  public void onTimeout() {
    LogUtil.warn(TAG, "onTimeout");
    final String msg = "internet timeout, try again.";
    handleError(-3, msg);
  }

  // resolves T from the generic superclass of the concrete listener
  public final Class<T> getResultType() {

    // For an anonymous subclass such as new RnHttpListener<RnResponseModel>() {...}, the generic
    // superclass is RnHttpListener<RnResponseModel>, so argument 0 is RnResponseModel.class. The
    // listener must therefore be a subclass that fixes T.
    if (resultClass == null) {
      final Type t = getClass().getGenericSuperclass();
      final ParameterizedType parameterizedType = (ParameterizedType) t;
      if (parameterizedType != null) {
        resultClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];
      }
    }
    return resultClass;
  }

  public final void parseResponse(@NonNull JsonElement data, Class<T> resultType) {
    // Gson returns null for empty or JSON-null input, and that case is handled as code -4.
    T response = GsonUtil.GSON.fromJson(data, resultType);
    if (response == null) {
      // response fail
      LogUtil.warn(TAG, "onReceive: response == null");
      handleError(-4, "rsp parse error");

    } else if (response.isSuccessful()) {
      // response success
      LogUtil.info(TAG, "parseResponse: success");
      onSuccess(response);
    } else {
      // response fail
      int errorCode = response.getErrorCode();
      String errorMsg = response.getErrorMsg();
      LogUtil.warnFormatted(
        TAG, "parseResponse: errorCode=%d, errorMsg=%s", errorCode, errorMsg);
      handleError(errorCode, errorMsg);
    }
  }

  @UiThread
  public void handleError(int errorCode, String msg) {

    // Code -2 is dropped silently, with no refresh, session clear or toast.
    if(errorCode == -2) {
      return;
    }

    showError(errorCode, msg);
  }

  @UiThread
  public void showError(final int errorCode, final String msg) {
    final IApp target = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IApp.class);

    // -3 is raised by onTimeout
    if (errorCode == -3) {
      target.refresh();

    } else if (errorCode == -1
      || TextUtils.isEmpty(msg)) {

      target.clearSession();

    } else if (errorCode == 200020) {
      target.init2();

    } else {
      target.showToast(msg);
    }
  }
}
