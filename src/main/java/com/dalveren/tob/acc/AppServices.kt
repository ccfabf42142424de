/*
 * Stand-in for the service hub of the ToB account SDK, whose core the first commit does not hold:
 * the host app hands it the application and the SDK's configs in init, and the SDK's screens read
 * them from here.
 */
package com.dalveren.tob.acc

import android.app.Application
import com.google.gson.JsonObject
import com.dalveren.navigator.Navigator
import com.dalveren.tob.acc.config.AppConfig
import com.dalveren.tob.acc.config.BiometricConfig
import com.dalveren.tob.acc.config.Logger
import com.dalveren.tob.acc.config.ToBConfigs
import com.dalveren.tob.acc.web.WebCallback
import java.util.concurrent.CopyOnWriteArrayList

object AppServices {

    private var application: Application? = null
    private var appConfig: AppConfig? = null
    private var toBConfigs: ToBConfigs? = null
    private var biometric: BiometricConfig? = null
    private var logger: Logger? = null

    @JvmStatic
    fun init(
        application: Application,
        appConfig: AppConfig,
        toBConfigs: ToBConfigs,
        biometric: BiometricConfig,
        logger: Logger?
    ) {
        this.application = application
        this.appConfig = appConfig
        this.toBConfigs = toBConfigs
        this.biometric = biometric
        this.logger = logger
    }

    @JvmStatic
    fun application(): Application =
        application ?: throw IllegalStateException("AppServices.init has not been called")

    @JvmStatic
    fun getAppConfig(): AppConfig =
        appConfig ?: throw IllegalStateException("AppServices.init has not been called")

    @JvmStatic
    fun toBConfigs(): ToBConfigs =
        toBConfigs ?: throw IllegalStateException("AppServices.init has not been called")

    @JvmStatic
    fun biometric(): BiometricConfig =
        biometric ?: throw IllegalStateException("AppServices.init has not been called")

    /** Null when the host gives no logger: the SDK's log lines are then dropped. */
    @JvmStatic
    fun logger(): Logger? = logger

    /** How a web page's launch went, as reported to the host's monitor. */
    enum class LaunchResult(val value: Int) {
        SUCCESS(0),
        FAIL(1)
    }

    /** The web pages showing now, in the order they resumed. */
    private val webCallbacks = CopyOnWriteArrayList<WebCallback>()

    /** Throws IllegalStateException until init has been called. */
    @JvmStatic
    fun checkInit() {
        check(application != null && appConfig != null && toBConfigs != null) {
            "AppServices.init has not been called"
        }
    }

    @JvmStatic
    fun reportLaunchResult(result: Int, data: JsonObject) {
        logger?.log("web page launch result $result")
        toBConfigs?.monitor()?.onLaunchResult(result, data)
    }

    /** A web page has launched: reported as a successful launch. */
    @JvmStatic
    fun notifyAppLaunch() {
        reportLaunchResult(LaunchResult.SUCCESS.value, JsonObject())
    }

    @JvmStatic
    fun navigator(): Navigator? = toBConfigs?.navigator()

    @JvmStatic
    fun addWebCallback(callback: WebCallback) {
        webCallbacks.add(callback)
    }

    @JvmStatic
    fun removeWebCallback(callback: WebCallback?) {
        webCallbacks.remove(callback)
    }

    /** The web page that resumed last and is still showing; null when none is. */
    @JvmStatic
    fun currentWebCallback(): WebCallback? = webCallbacks.lastOrNull()
}
