/*
 * Sets up analytics and event tracking. initializeTracker builds and initializes the
 * ShopeeTracker, then runs onTrackerInitialized and setupTrackingMeta, then installs the config
 * and session bridges. The later steps reach the tracker through getInstance, so initialize must
 * come first. The config bridge and the meta function read the logged-in user through
 * currentUserId, which gives 0 when no user is found. setupGoogleAnalytics is separate and only
 * sets the GA local dispatch period from settings.
 */
package com.dalveren.app.application

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.analytics.GoogleAnalytics
import com.dalveren.app.apm.setDeSessionId
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.data.store.DataStoreHolder
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.services.react.IReactApplication
import com.dalveren.app.util.AppConstants
import com.dalveren.app.util.ServerConfig
import com.dalveren.log.LogUtil
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.bimodel.TrackingCookie
import com.dalveren.shopeetracker.bimodel.TrackingMeta
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerSessionInterface

fun currentUserId(): Long {
    return loggedInUserId()
}

fun loggedInUserId(): Long {
    val currentUserInfo = ShopeeApplication.get().component?.loggedInUser()
    // Gives 0 when the component or its logged-in user is missing, so callers treat 0 as no user.
    return currentUserInfo?.currentUserId ?: 0
}

fun setupGoogleAnalytics(
    context: Context,
    settingConfigStore: SettingConfigStore,
) {
    val analytics = GoogleAnalytics.getInstance(context)
    // Sets how often GA dispatches queued hits locally, using the stored setting.
    analytics.setLocalDispatchPeriod(settingConfigStore.gaLocalDispatchPeriod())
}

fun initializeTracker(context: Context, configStore: SettingConfigStore) {
    val builder = ShopeeTracker.Builder(context)
        .setConfigUrl("http://content.tracker.example/track_config/conf.json")
        .addConfig("source", "android_app")
        .addConfig("url", AppConstants.MARKET_LINK)
        .setTrackingUrl(ServerConfig.TRACKING_URL)
        .setEnabled(configStore.biEnabled())
        .setMonitorEnabled(true)
        .setHandler {
            // Tracker errors go to logTrackerError and are not rethrown.
            it.logTrackerError()
        }
    // Must run before any getInstance call below, since they all need the initialized tracker.
    ShopeeTracker.initialize(builder)
    onTrackerInitialized()
    setupTrackingMeta()
    ShopeeTracker.getInstance().setConfigInstance(object : ShopeeTrackerConfigInterface {
        override fun getRNVersion(): String {
            return ARouter.getInstance().navigation(IReactApplication::class.java).rnVersion
        }

        override fun getUserId(): Long? {
            // A logged-out user is reported as 0, not null.
            return currentUserId()
        }

        override fun getAbtestSignature(): String? {
            val user = ShopeeApplication.get().component.loggedInUser()
            // The A/B test signature is sent only for logged-in users; otherwise the tracker gets
            // null.
            return if (user.isLoggedIn) {
                ShopeeApplication.get().component.aBTestingConfigManager().getSignature()
            } else null
        }

        override fun getFingerPrint(): String? {
            return null
        }
    })
    ShopeeTracker.getInstance().addSessionBridge(object : ShopeeTrackerSessionInterface {
        override fun sessionIdChanged(sessionId: String) {
            // Forwards each new tracker session ID to setDeSessionId so both use the same ID.
            setDeSessionId(sessionId)
        }
    })
}

fun setupTrackingMeta() {
    // Builds a new TrackingMeta each time the tracker calls this, so user and device values are
    // read at that moment.
    ShopeeTracker.getInstance().setTrackingMetaFunction {
        val trackingMeta = TrackingMeta()
        trackingMeta.app_version = AppManagerHelper.getAppVersionForTracking()
        trackingMeta.locale = "VN"
        trackingMeta.finger_print = AppManagerHelper.getDeviceFingerPrint()
        trackingMeta.advertising_id = AppManagerHelper.getAdvertisingId()

        val userId = currentUserId()
        trackingMeta.appId = 12
        trackingMeta.cookies = TrackingCookie().apply {
            // For example, user 42 gives SPC_U "42", while user 0 (logged out) leaves SPC_U null.
            SPC_U = if (userId != 0L) "$userId" else null
            // Reuses the fingerprint fetched above, so the cookie and the meta carry the same
            // value.
            SPC_F = trackingMeta.finger_print
            SPC_T_ID = DataStoreHolder.getInstance().trackingIdStore().get("") as String?
            SPC_T_IV = DataStoreHolder.getInstance().trackingIvStore().get("") as String?
        }
        trackingMeta
    }
}

fun Throwable.logTrackerError() {
    // Logs under a fixed tag so tracker failures can be found in one place.
    LogUtil.logException("TrackerSetupHelper", this)
}

// No-op hook run right after the tracker is initialized.
fun onTrackerInitialized() {}
