/*
 * An activity that shows a loading overlay, parses chatData from JSON and passes it to
 * SFChatManager.startChat. When the chat completes, or when reading and parsing the data fails, it
 * closes itself through onBackPressed.
 */
package com.dalveren.app.util.sfchat.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.salesforce.android.service.common.ui.internal.minimize.Minimizer
import com.dalveren.app.ui.common.LoadingOverlay
import com.dalveren.app.util.sfchat.SFChatCallback
import com.dalveren.app.util.sfchat.SFChatManager
import com.dalveren.app.web.protocol.SalesforceChatData
import com.dalveren.log.LogUtil
import com.dalveren.web.sdk.bridge.internal.GsonHolder

open class SFChatProxyActivity : AppCompatActivity() {
    private val chatCallback = object : SFChatCallback {
        override fun onComplete() {
            // This skips a second back press if the activity is already finishing.
            if (!isFinishing) {
                onBackPressed()
            }
        }
    }

    /**
     * It must be set before onCreate runs; reading it unset throws inside the try below, and that
     * closes the activity.
     */
    lateinit var chatData: String

    override fun onBackPressed() {
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            // Exceptions from the superclass back handling are logged rather than rethrown.
            LogUtil.logException("SFChatProxyActivity", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loadingOverlay = LoadingOverlay(this)
        loadingOverlay.show()
        Minimizer.addIgnoredActivity(javaClass)
        try {
            val data = GsonHolder.gson.fromJson(chatData, SalesforceChatData::class.java) as SalesforceChatData
            SFChatManager.startChat(this, data, chatCallback)
        } catch (e: Exception) {
            onBackPressed()
        }
    }
}
