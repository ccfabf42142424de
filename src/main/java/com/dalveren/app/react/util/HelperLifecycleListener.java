/*
 * Declares four lifecycle callbacks, init, resume, pause and destroy, for a helper to implement.
 */
package com.dalveren.app.react.util;

public interface HelperLifecycleListener {
    void onInit();
    void onResume();
    void onPause();
    void onDestroy();
}
