package com.dalveren.networklib.request;

/**
 * Single cancel operation; NetRequest extends it to abort its underlying call.
 */
public interface Cancelable {
  void cancel();
}
