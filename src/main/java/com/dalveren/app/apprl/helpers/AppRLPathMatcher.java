package com.dalveren.app.apprl.helpers;

import com.dalveren.navigator.routing.path.ExactPathMatcher;

/**
 * Matches an app route link whose path is exactly the given one.
 */
public class AppRLPathMatcher extends ExactPathMatcher {

    public AppRLPathMatcher(String path) {
        super(path);
    }
}
