package com.dalveren.networklib;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;

/**
 * The connection pool and dispatcher that clients configured to share them use together.
 */
public final class SharedClientResources {

  private static final SharedClientResources INSTANCE = new SharedClientResources();

  private ConnectionPool connectionPool;
  private Dispatcher dispatcher;

  private SharedClientResources() {
  }

  public static SharedClientResources getInstance() {
    return INSTANCE;
  }

  public synchronized ConnectionPool getConnectionPool() {
    return connectionPool;
  }

  public synchronized void setConnectionPool(ConnectionPool connectionPool) {
    this.connectionPool = connectionPool;
  }

  public synchronized Dispatcher getDispatcher() {
    return dispatcher;
  }

  public synchronized void setDispatcher(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
}
