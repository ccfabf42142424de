/*
 * Holds one shared network client and error handler. configure stores both, and GetRequest reads
 * them when it is constructed, so configure has to run before any request is built.
 */
package com.dalveren.network.base;

import com.dalveren.network.base.interfaces.ErrorHandler;

public class NetClientHolder {

  public ErrorHandler errorHandler;

  public volatile static NetClientHolder instance;

  public Object netClient;

  /**
   * Double-checked locking: the volatile field lets the unsynchronized first check see only a
   * fully constructed instance.
   */
  public static NetClientHolder getInstance() {

    if (instance == null) {
      synchronized (NetClientHolder.class) {
        if (instance == null) {
          instance = new NetClientHolder();
        }
      }
    }

    return instance;
  }

  public Object getNetClient() {
    return netClient;
  }

  public ErrorHandler getErrorHandler() {
    return errorHandler;
  }


  public void configure(Object client, ErrorHandler errorHandler) {
    if (client == null) {
      throw new RuntimeException("net client is null error !");
    }

    this.errorHandler = errorHandler;
    this.netClient = client;
  }
}
