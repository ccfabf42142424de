/*
 * Stand-in for the service hub of the ToB account SDK, whose core the first commit does not hold:
 * the host app hands it the application and the SDK's configs in init, and the SDK's screens read
 * them from here.
 */
package com.dalveren.tob.acc

import android.app.Application
import com.dalveren.tob.acc.config.AppConfig
import com.dalveren.tob.acc.config.BiometricConfig
import com.dalveren.tob.acc.config.Logger
import com.dalveren.tob.acc.config.ToBConfigs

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
}
