/*
 * Callback variant that also receives the raw code, message and response bytes.
 */
package com.dalveren.network.base.interfaces;

public interface RawResponseCallback<T> extends ResponseCallback<T> {

  void onRawResponse(int code, String msg, byte[] data);
}
