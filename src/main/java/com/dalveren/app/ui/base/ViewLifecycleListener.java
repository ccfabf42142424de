/*
 * Three callbacks for a view being shown, hidden or destroyed.
 */
package com.dalveren.app.ui.base;

public interface ViewLifecycleListener {
    void onShowView();

    void onHideView();

    void onDestroy();
}
