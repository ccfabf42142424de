package com.dalveren.chat.sdk.ui.util

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * Applies the chat SDK's locale to a context or to resources.
 */
object LocaleUtil {

    @JvmStatic
    fun wrap(base: Context, locale: Locale): Context {
        val configuration = android.content.res.Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun updateLocale(resources: Resources, locale: Locale) {
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
