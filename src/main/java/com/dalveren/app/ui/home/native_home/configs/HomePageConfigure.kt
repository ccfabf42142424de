/*
 * Decides whether the native home page is used by combining a stored boolean preference, remote
 * feature toggles and per-app-version rules from the setting config. The effective flag is
 * computed once, when the object initializes, from the client flavor and the stored preference,
 * and it does not change for the life of the object. Toggle and setting changes only rewrite the
 * preference, so they take effect when the flag is next computed, and they start a DSL data load
 * when the preference turns on. Initialization also reports the flag to tracking and registers the
 * event-bus subscriber.
 */
package com.dalveren.app.ui.home.native_home.configs

import com.ixtefen.andriod.appkit.eventbus.EventBusHandlers
import com.dalveren.app.apm.setTrackingEnabled
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.app.util.client.ClientUtil
import info.metadude.android.typedpreferences.BooleanPreference

object HomePageConfigure {
    private val eventSubscriber = EventBusHandlers.create(this)

    /**
     * Lazy, so the preference is created on first access; it defaults to false when never written.
     */
    val enableNativeHomePagePref by lazy {
        BooleanPreference(ShopeeApplication.getPref("native_home_page"), "enable_native_home_page", false)
    }

    /**
     * Property initializers run in declaration order before `init`, so `setTrackingEnabled`
     * receives this already-computed value.
     */
    private val nativeHomeEnabled: Boolean =
        if (ClientUtil.isShopeeFlavor() && getNativeHomePagePref().get()) {
            true
        } else {
            false
        }

    init {
        setTrackingEnabled(nativeHomeEnabled)
        eventSubscriber.register()
    }

    fun getNativeHomePagePref(): BooleanPreference {
        return enableNativeHomePagePref
    }

    fun disableNativeHomePage() {
        // `commit()` writes synchronously. `nativeHomeEnabled` stays unchanged, so the running
        // object still reports the earlier value.
        ShopeeApplication.getPref("native_home_page")
            .edit().putBoolean("enable_native_home_page", false).commit()
    }

    fun isNativeHomeEnabled(): Boolean {
        return nativeHomeEnabled
    }

    fun isHomeFeatureToggleOn(): Boolean {
        return ShopeeApplication.get().component.featureToggleManager()
            .isEnabled("b7616293191f8a80f9fd63a7660ed95675626572b0753853b316e6ffa9fcc928")
    }

    fun isSecondaryFeatureToggleOn(): Boolean {
        return ShopeeApplication.get().component.featureToggleManager()
            .isEnabled("fd9a6c47fafbd043352c7e49ca4cb3bf2029e8e4bfeaa46b1125593c3479a0b6")
    }

    /**
     * Each config key is a version rule. "X" matches version X exactly, and "*-*" matches any
     * version. "*-X" matches versions up to X, "X-*" matches versions from X onward, and "X-Y"
     * matches the inclusive range X to Y. The first matching key in map iteration order decides
     * the result, and no match gives false. For example, with app version 2.5, "2.0-3.0" passes
     * both range checks and its value is returned. Only the first two dash-separated parts are
     * read.
     */
    fun isToggleEnabledForVersion(): Boolean {
        val config = SettingConfigStore.getInstance().nativeHomePageToggleConfig
        for (key in config.keys) {
            val parts = key.split("-")
            when (parts.size) {
                1 -> {
                    if (AppManagerHelper.getAppVersion(parts[0]) != AppManagerHelper.getAppVersion()) {
                        continue
                    }
                    // A missing map value counts as false.
                    return config[key] ?: false
                }

                else -> {
                    if (parts[0] == "*") {
                        if (parts[1] == "*") {
                            return config[key] ?: false
                        }
                        val leftVersion: String = parts[1]
                        if (AppManagerHelper.getAppVersion(leftVersion) >= AppManagerHelper.getAppVersion()) {
                            return config[key] ?: false
                        }
                    } else if (parts[1] == "*") {
                        val leftVersion: String = parts[0]
                        if (AppManagerHelper.getAppVersion(leftVersion) <= AppManagerHelper.getAppVersion()) {
                            return config[key] ?: false
                        }
                    } else {
                        val leftVersion: String = parts[0]
                        if (AppManagerHelper.getAppVersion(leftVersion) > AppManagerHelper.getAppVersion()) {
                            continue
                        }

                        if (AppManagerHelper.getAppVersion(parts[1]) < AppManagerHelper.getAppVersion()) {
                            continue
                        }
                        return config[key] ?: false
                    }
                }
            }
        }
        return false
    }

    fun isNativeHomeToggleEnabled(): Boolean {
        return ShopeeApplication.get().component.featureToggleManager()
            .isEnabled("700484fecb371509c93c61803317ecc0e7db71965bb78f0bfba1b294cdd05b4e")
    }

    @Suppress("unused")
    fun onFeatureToggleChanged() {
        updateNativeHomePagePref()
    }

    @Suppress("unused")
    fun onSettingChanged() {
        updateNativeHomePagePref()
    }

    val isMegaSaleTest: Boolean get() {
        // Only the exact A/B value "Test" counts; a null value gives false.
        val value = ShopeeApplication.get().component.aBTestingConfigManager()
            .getConfigValue("prm.megasale")
        return value?.let {
            it == "Test"
        } ?: false
    }
    fun updateNativeHomePagePref() {
        // The preference is on only when the native-home toggle is on and the version rules allow
        // the current version.
        getNativeHomePagePref().set(isNativeHomeToggleEnabled() && isToggleEnabledForVersion())
        // Data is loaded only when this run started without native home but the preference has
        // just become true, so the data is ready before native home is next used.
        if (!nativeHomeEnabled && getNativeHomePagePref().get() && ClientUtil.isShopeeFlavor()) {
            DSLDataLoader.loadNewData {}
        }
    }
}
