/*
 * Process-wide registry of route tables grouped by URL type; findRoute looks up the tables for a
 * UrlRoute's type and returns the first route that any of them matches.
 */
package com.dalveren.navigator.routing;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

/**
 * Global registry for all the routes.
 */
public
class RouteRegistry {

  public SparseArray<Set<RouteTable>> routesByType = new SparseArray<>();

  public static RouteRegistry instance = null;

  public static RouteRegistry peekInstance() {
    return instance;
  }

  public static synchronized RouteRegistry getInstance() {
    if (instance == null) {
      instance = new RouteRegistry();
    }
    return instance;
  }

  /**
   * Registering the same table object twice keeps one entry, since RouteTable does not override
   * equals.
   */
  public void register(int type, RouteTable table) {
    Set<RouteTable> tables = routesByType.get(type);
    if (tables == null) {
      tables = new HashSet<>();
    }
    tables.add(table);
    routesByType.put(type, tables);
  }

  public BaseRoute findRoute(UrlRoute urlRoute) {
    int type = urlRoute.getType();
    Set<RouteTable> routeTables = routesByType.get(type);
    if (routeTables != null) {
      // The tables sit in a HashSet, so when several tables match, which one answers is not set by
      // registration order.
      for (RouteTable table : routeTables) {
        BaseRoute result = table.find(urlRoute);
        if (result != null) {
          return result;
        }
      }
    }

    return null;
  }
}
