package com.dalveren.app.ui.home.native_home

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.services.home.IHomeActivity
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.home.HomeViewComponent
import com.dalveren.navigator.Navigator
import java.lang.ref.WeakReference

/**
 * Holds the home activity through a weak reference so that it can still be garbage-collected.
 */
object HomeActivityHolder {

    @JvmField
    var activityRef: WeakReference<IHomeActivity>? = null

    /**
     * @return the home activity, or null if none was set or it has been collected
     */
    @JvmStatic
    fun getActivity(): IHomeActivity? {
        return activityRef?.get()
    }

    @JvmStatic
    fun getHomeComponent(): HomeViewComponent? {
        // Null when no activity was set or it has been collected.
        return activityRef?.get()?.getComponent()
    }

    @JvmStatic
    fun getNavigator(): Navigator? {
        // Comes from the application component, so it does not depend on the stored activity.
        val component: UserComponent? = ShopeeApplication.get()?.component
        return component?.navigator()
    }

    @JvmStatic
    fun getBiTracker(): PageTracker? {
        return getActivity()?.getBiTrackerV3()
    }

    /**
     * Stores a weak reference to the given home activity.
     */
    @JvmStatic
    fun setActivity(activity: IHomeActivity) {
        // Replaces any earlier activity; the previous reference is dropped.
        activityRef = WeakReference(activity)
    }
}
