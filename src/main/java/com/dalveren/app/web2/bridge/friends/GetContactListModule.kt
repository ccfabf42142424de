/*
 * Bridge module named getContactList that reads contacts from the injected ContactSyncManager on a
 * background executor. It answers the page with a success response holding that list.
 */
package com.dalveren.app.web2.bridge.friends

import android.content.Context
import com.dalveren.app.react.protocol.contactmanager.GetContactListRequest
import com.dalveren.app.react.protocol.contactmanager.GetContactListResponse
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.friends.ContactSyncManager
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import javax.inject.Inject
import org.androidannotations.api.BackgroundExecutor

class GetContactListModule(context: Context) : BridgeModule<GetContactListRequest, BridgeResponse<GetContactListResponse>>(
        context,
        GetContactListRequest::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<GetContactListResponse>>) {
    @Inject
    lateinit var manager: ContactSyncManager

    init {
        val injector = (context as ComponentProvider<*>).component as WebBridgeSdkInjector
        injector.injectGetContactListModule(this)
    }

    /**
     * A null request starts no work and sends nothing; the trailing let {} makes the expression's
     * type Unit to match the override.
     */
    override fun onBridgeCalled(request: GetContactListRequest?) =
            request?.run {
                // The lookup and sendResponse both run on the background thread. If the lookup
                // throws, no response is sent.
                BackgroundExecutor.execute(Runnable {
                    val response = fetchContactList()
                    sendResponse(BridgeResponse.successWithData(response))
                })
            }.let {}

    override fun getModuleName(): String = "getContactList"

    private fun GetContactListRequest.fetchContactList(): GetContactListResponse {
        // A null result from the manager becomes an empty list, so a missing list is answered as
        // an empty success.
        return GetContactListResponse(manager.getContactList(this)?.toMutableList() ?: mutableListOf())
    }
}
