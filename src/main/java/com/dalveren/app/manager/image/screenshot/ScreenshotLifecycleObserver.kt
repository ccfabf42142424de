package com.dalveren.app.manager.image.screenshot

import android.app.Activity

import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.application.lifecycle.LifecycleDispatcher

/**
 * Ties the screenshot provider to app visibility: it runs only while the app is in the foreground.
 */
class ScreenshotLifecycleObserver(
    private val screenshotProvider: ScreenshotManager
) : LifecycleDispatcher.LifecycleListener {
    /**
     * Stops on every background transition, whichever activity triggered it.
     */
    override fun onAppInBackground(application: ShopeeApplication, activity: Activity?) {
        screenshotProvider.stop()
    }

    override fun onAppInForeground(application: ShopeeApplication, activity: Activity?) {
        screenshotProvider.start()
    }
}
