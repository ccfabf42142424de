/*
 * A built request that is run with a result class and a callback, and that can be cancelled.
 */
package com.dalveren.network.base.interfaces;

public interface NetRequest extends Cancelable {
  <T> void execute(Class<T> resClass, ResponseCallback<T> callback);
}
