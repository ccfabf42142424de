/*
 * Declares one callback, onRetry, which takes no arguments and returns nothing.
 */
package com.dalveren.sz.phoenix.listener;

public interface RetryListener {

  void onRetry();
}
