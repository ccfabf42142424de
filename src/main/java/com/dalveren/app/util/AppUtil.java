package com.dalveren.app.util;

import android.app.Application;

/**
 * App-wide helper bound to the running Application.
 */
public class AppUtil {

    private final Application application;

    public AppUtil(Application application) {
        this.application = application;
    }
}
