package com.dalveren.app.apprl.helpers;

import com.dalveren.navigator.routing.path.ExactPathMatcher;

/**
 * Matcher of one exact app route path; subclasses override matches to add the conditions that guard the route.
 */
public class PathGuard extends ExactPathMatcher {

    public PathGuard(String path) {
        super(path);
    }
}
