/*
 * Lifecycle handler that logs pause and resume, and clears the static searchActive flag on every
 * resume.
 */
package com.dalveren.app.ui.home.handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.log.LogUtil;

public class WebSearchHandler extends IBaseHandler {

    /**
     * Because the field is static, the flag is shared across all instances and is reset by any
     * instance's resume.
     */
    public static boolean searchActive;

    public WebSearchHandler(HomeActivity homeActivity, UiEventBusHelper eventBusHelper) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        LogUtil.info("WebSearchHandler", "onPause: ");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        LogUtil.info("WebSearchHandler", "onResume: ");
        searchActive = false;
    }
}
