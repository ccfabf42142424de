package com.dalveren.app.util;

import android.app.Activity;

/**
 * Opens an app path or web link from one activity; Navigator is the app's implementation.
 */
public interface NavigationHelper {

    Activity getActivity();

    void navigateToPath(String path);
}
