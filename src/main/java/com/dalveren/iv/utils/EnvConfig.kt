package com.dalveren.iv.utils

import com.dalveren.sdk.SdkRegistry

/**
 * Environment of the host app as its application config names it ("test", "uat", "live"...);
 * anything unknown counts as live.
 */
object EnvConfig {

    enum class Env { TEST, UAT, STAGING, LIVE }

    @JvmStatic
    fun getEnv(): Env {
        val environment = SdkRegistry.getModules()?.applicationModule?.config?.environment
        return Env.values().firstOrNull { it.name.equals(environment, ignoreCase = true) } ?: Env.LIVE
    }

    @JvmStatic
    fun isTest(): Boolean = getEnv() != Env.LIVE
}
