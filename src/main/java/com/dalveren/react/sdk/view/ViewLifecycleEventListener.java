package com.dalveren.react.sdk.view;

/**
 * A native view that follows the lifecycle of the React host it is shown in.
 */
public interface ViewLifecycleEventListener {

    void onResume();

    void onPause();

    void onDestroy();
}
