package com.dalveren.core.net;

/**
 * Callbacks for a request that yields a String result or error text.
 */
public interface StringCallback {

  void onStart();

  void onSuccess(String result);

  void onFail(String error);

  void onFinish();
}
