/*
 * Accepts a route only when the route's path is character-for-character equal to the path given at
 * construction.
 */
package com.dalveren.navigator.routing.path;

import com.dalveren.navigator.routing.UrlRoute;

public class ExactPathMatcher implements PathMatcher {
  public final String path;

  public ExactPathMatcher(String path) {
    this.path = path;
  }

  @Override
  public boolean matches(UrlRoute route) {
    return path.equals(route.getPath());
  }

}
