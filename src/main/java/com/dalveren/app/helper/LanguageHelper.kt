/*
 * Converts between AppStrings integer language IDs and language tag strings, and tests whether the
 * device language tag is Chinese. Both converters cover the same eleven tags, including fa and my.
 * SUPPORTED_LANGUAGE_IDS lists nine IDs and leaves out FA and MY. Unknown IDs are reported to the
 * monitor service but still map to en, while unknown tags map silently to 0.
 */
package com.dalveren.app.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.core.services.IMonitorManager
import com.dalveren.monitor.AbnormalData

object LanguageHelper {

    @JvmField
    val SUPPORTED_LANGUAGE_IDS: IntArray = intArrayOf(
        AppStrings.LANG_EN,
        AppStrings.LANG_MS_MY,
        AppStrings.LANG_ZH_HANT,
        AppStrings.LANG_ZH_HANS,
        AppStrings.LANG_TH,
        AppStrings.LANG_ID,
        AppStrings.LANG_VI,
        AppStrings.LANG_PT_BR,
        AppStrings.LANG_ES_MX
    )

    @JvmStatic
    fun toLanguageTag(languageId: Int): String {
        // Default for unmatched IDs, returned after the report below.
        var tag = "en"
        when (languageId) {
            AppStrings.LANG_EN -> {
                tag = "en"
            }

            AppStrings.LANG_MS_MY -> {
                tag = "ms-my"
            }

            AppStrings.LANG_ZH_HANT -> {
                tag = "zh-Hant"
            }

            AppStrings.LANG_ZH_HANS -> {
                tag = "zh-Hans"
            }

            AppStrings.LANG_TH -> {
                tag = "th"
            }

            AppStrings.LANG_ID -> {
                tag = "id"
            }

            AppStrings.LANG_VI -> {
                tag = "vi"
            }

            AppStrings.LANG_FA -> {
                tag = "fa"
            }

            AppStrings.LANG_MY -> {
                tag = "my"
            }

            AppStrings.LANG_PT_BR -> {
                tag = "pt-BR"
            }

            AppStrings.LANG_ES_MX -> {
                tag = "es-MX"
            }

            else -> {
                // Looks up the monitor service through ARouter and reports the unmatched ID as
                // FATAL, but does not throw; the caller still receives en.
                ARouter.getInstance().navigation(IMonitorManager::class.java).reportAbnormalImmediately(
                    AbnormalData.Builder(
                        "SWITCH_LANGUAGE",
                        "UNSUPPORTED_LANGUAGE",
                        "RUNTIME",
                        "FATAL"
                    ).errorMsg("Language:$languageId is not supported").build()
                )
            }
        }
        return tag
    }

    /**
     * @param tag language tag such as "en" or "zh-Hant"
     * @return language id, or 0 if the tag is not supported
     */
    @JvmStatic
    fun toLanguageId(tag: String): Int {
        // Matching is exact and case-sensitive, so EN, zh-hant or ms-MY fall through to 0.
        when (tag) {
            "en" -> {
                return AppStrings.LANG_EN
            }

            "vi" -> {
                return AppStrings.LANG_VI
            }

            "th" -> {
                return AppStrings.LANG_TH
            }

            "zh-Hant" -> {
                return AppStrings.LANG_ZH_HANT
            }

            "zh-Hans" -> {
                return AppStrings.LANG_ZH_HANS
            }

            "ms-my" -> {
                return AppStrings.LANG_MS_MY
            }

            "id" -> {
                return AppStrings.LANG_ID
            }

            "fa" -> {
                return AppStrings.LANG_FA
            }

            "my" -> {
                return AppStrings.LANG_MY
            }

            "pt-BR" -> {
                return AppStrings.LANG_PT_BR
            }

            "es-MX" -> {
                return AppStrings.LANG_ES_MX
            }

            else -> {
                // 0 marks an unsupported tag; unlike toLanguageTag, nothing is reported here.
                return 0
            }
        }
    }

    @JvmStatic
    fun isChineseLocale(): Boolean {
        val locale = ShopeeApplication.get().component.deviceStore().languageTag()
        // Only the exact tags zh-Hant and zh-Hans count; a tag such as zh or zh-TW returns false.
        return locale == "zh-Hant" || locale == "zh-Hans"
    }
}
