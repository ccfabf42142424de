/*
 * Checks each newly created activity's screen density against the application density recorded
 * when this object was constructed, with both passed through the React service's formatDensity. On
 * a mismatch it shows a dialog that cannot be dismissed and whose only button restarts the app
 * through RestartAppDialogCallback. The other lifecycle callbacks do nothing.
 */
package com.dalveren.app.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.services.react.IReact
import com.dalveren.materialdialogs.MaterialDialog

class DensityChangeCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Read once at construction, so every later activity is compared against the density from that
     * moment.
     */
    val initialDensity =
        ARouter.getInstance().navigation(IReact::class.java)
            .formatDensity(ShopeeApplication.get().resources.displayMetrics.density)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val currentDensity =
            ARouter.getInstance().navigation(IReact::class.java)
                .formatDensity(activity.resources.displayMetrics.density)
        // The formatted values are compared, not the raw floats.
        if (currentDensity != initialDensity) {
            val builder = MaterialDialog.Builder(activity)
            builder.content(AppStrings.densityChangedMessage)
            // Back presses and outside taps cannot close it, which leaves the restart button as
            // the only action.
            builder.cancelable(false)
            builder.positiveText(AppStrings.restartButton)
            val callback = RestartAppDialogCallback()
            builder.callback(callback)
            builder.show()
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
