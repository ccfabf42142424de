/*
 * Supplies the SDK with application data built from an ApplicationInfo set on this provider, and
 * falls back to fixed values while none is set.
 */
package com.dalveren.sz.library.livechat.module

import com.dalveren.sdk.modules.app.application.ApplicationData
import com.dalveren.sdk.modules.app.application.ApplicationModule
import com.dalveren.sz.library.livechat.model.ApplicationInfo
import java.util.Locale

class ApplicationDataProvider : ApplicationModule {

    /**
     * Can be assigned at any time, and each getApplicationConfig call reads its current value.
     */
    var info: ApplicationInfo? = null

    override fun getApplicationConfig(): ApplicationData {
        // Copied to a local so the null check and the reads below see the same instance even if
        // the property is reassigned meanwhile.
        val info = this.info
        return if (info != null) {
            ApplicationData.Builder()
                .country(info.country.uppercase(Locale.ROOT))
                .deviceId(info.deviceId)
                .osVersion(info.osVersion)
                .deviceName(info.deviceName)
                .environment(info.environment)
                .language(info.language)
                .appVersion(info.appVersion)
                .brand(info.brand)
                .model(info.model)
                .build()
        } else {
            // Placeholder data used when no application info has been set
            ApplicationData.Builder()
                .country("VN")
                .deviceId("\u6211\u662f\u4f60\u5927\u7237")
                .osVersion("2.6.1")
                .deviceName("\u6211\u662f\u4f60\u5927\u7237ID")
                .environment("test")
                .language("en")
                .appVersion("2.6.2")
                .brand("d\u5927\u7237")
                .model("dadada")
                .build()
        }
    }
}
