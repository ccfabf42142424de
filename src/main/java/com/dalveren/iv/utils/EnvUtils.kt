package com.dalveren.iv.utils

import android.content.Context
import com.dalveren.sdk.SdkRegistry

/**
 * Region (country code) the IV SDK works for: the host app's configured region, else the
 * device's locale country. Null until init has run.
 */
object EnvUtils {
    @Volatile
    private var region: String? = null

    @JvmStatic
    fun init(context: Context) {
        val configured = SdkRegistry.getModules()?.applicationModule?.config?.region
        region = if (!configured.isNullOrEmpty()) configured
        else context.resources.configuration.locale.country.takeIf { it.isNotEmpty() }
    }

    @JvmStatic
    fun getRegion(): String? = region
}
