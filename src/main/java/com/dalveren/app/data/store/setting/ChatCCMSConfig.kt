/*
 * Holds the chat URLs read from JSON config through Gson's SerializedName keys; every property
 * starts from a companion default, so a key missing from the JSON keeps that default, and DEFAULT
 * is an instance built purely from them.
 */
package com.dalveren.app.data.store.setting

import com.google.gson.annotations.SerializedName
import com.dalveren.app.util.k

class ChatCCMSConfig {

    /**
     * The JSON key differs from the property name here and below, so renaming a property is
     * harmless, but editing the annotation string changes which config key fills it.
     */
    @SerializedName("chat_help_center_url")
    val helpCenterUrl: String = defaultHelpCenterUrl

    @SerializedName("censored_url")
    val communityRulesUrl: String = defaultCommunityRulesUrl

    @SerializedName("scam_alert_url")
    val learnMoreUrl: String = defaultLearnMoreUrl

    @SerializedName("chat_abusive_learn_more_url")
    val abusiveLearnMoreUrl: String = defaultAbusiveLearnMoreUrl

    companion object{
        val defaultHelpCenterUrl = ""
        val defaultCommunityRulesUrl = ""
        val defaultLearnMoreUrl = ""
        val defaultAbusiveLearnMoreUrl: String = k.t

        // Declared after the defaults so they are initialized before this instance is built
        @JvmField
        val DEFAULT = ChatCCMSConfig()
    }
}
