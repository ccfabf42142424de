/*
 * Both static methods have empty bodies, so calling them has no effect on the callback.
 */
package com.dalveren.sz.picuploadsdk;

public final class CallbackDispatcher {

  public static void dispatchProgress(UploadController.UploadCallback callback, long uploaded, long total) {
  }

  public static void dispatchPublishFailure(UploadController.UploadCallback callback, int retCode) {
  }
}
