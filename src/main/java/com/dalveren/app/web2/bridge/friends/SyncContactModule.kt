/*
 * Bridge module that hands a sync request to the injected ContactSyncManager and answers the page
 * with success or error from the sync listener. The class is open, so a subclass can reuse the
 * same handling under another module name.
 */
package com.dalveren.app.web2.bridge.friends

import android.content.Context
import com.dalveren.app.react.protocol.contactmanager.SyncContactRequest
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.friends.ContactSyncListener
import com.dalveren.app.util.friends.ContactSyncManager
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.navigator.JsonModel
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import javax.inject.Inject

open class SyncContactModule(context: Context) : BridgeModule<SyncContactRequest, BridgeResponse<JsonModel>>(
        context,
        SyncContactRequest::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<JsonModel>>) {
    @Inject
    lateinit var manager: ContactSyncManager

    init {
        val injector = (context as ComponentProvider<*>).component as WebBridgeSdkInjector
        injector.injectSyncContactModule(this)
    }

    /**
     * A null request does nothing and sends no response; let {} turns the expression into Unit.
     */
    override fun onBridgeCalled(request: SyncContactRequest?) =
            request?.run {
                manager.syncContacts(this, object : ContactSyncListener {
                    override fun onSyncContactError(message: String?) {
                        // A null error message is sent as an empty string.
                        sendResult(BridgeResponse.error(message ?: ""))
                    }

                    override fun onSyncContactSuccess() {
                        sendResult(BridgeResponse.success())
                    }
                })
            }.let {}

    /**
     * The page reaches this module by this exact name, so it must stay as written; subclasses
     * override it to register the same handler under another name.
     */
    override fun getModuleName(): String = "syncContacs"

    private fun sendResult(response: BridgeResponse<JsonModel>) {
        sendResponse(response)
    }
}
