/*
 * Accepts a route only when the route's entire URL, not just a substring of it, matches the
 * regular expression compiled once in the constructor.
 */
package com.dalveren.navigator.routing.path;

import com.dalveren.navigator.routing.UrlRoute;

import java.util.regex.Pattern;

public class RegexPathMatcher implements PathMatcher {
  public Pattern pattern;

  public RegexPathMatcher(String urlPattern) {
    this.pattern = Pattern.compile(urlPattern);
  }

  @Override
  public boolean matches(UrlRoute route) {
    return pattern.matcher(route.getUrl()).matches();
  }

}
