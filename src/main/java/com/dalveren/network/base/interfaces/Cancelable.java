/*
 * Lets a caller stop a request that has already been started.
 */
package com.dalveren.network.base.interfaces;

public interface Cancelable {
  void cancel();
}
