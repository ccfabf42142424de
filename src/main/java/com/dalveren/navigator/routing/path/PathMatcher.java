package com.dalveren.navigator.routing.path;

import com.dalveren.navigator.routing.UrlRoute;

/**
 * Decides whether a route answers a URL route.
 */
public interface PathMatcher {

  boolean matches(UrlRoute route);
}
