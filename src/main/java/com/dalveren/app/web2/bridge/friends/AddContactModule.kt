/*
 * Bridge module named addContact that starts an add-contact flow through the injected
 * ContactSyncManager and reports success or error back to the page. The flow needs an Activity
 * context. Every activity result this module receives is passed on to the manager.
 */
package com.dalveren.app.web2.bridge.friends

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalveren.app.react.protocol.contactmanager.AddContactRequest
import com.dalveren.app.react.protocol.contactmanager.AddContactResponse
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.friends.ContactSyncListener
import com.dalveren.app.util.friends.ContactSyncManager
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import javax.inject.Inject

class AddContactModule(context: Context) : BridgeModule<AddContactRequest, BridgeResponse<AddContactResponse>>(
        context,
        AddContactRequest::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<AddContactResponse>>) {

    /**
     * Set by injectAddContactModule during init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var manager: ContactSyncManager

    init {
        // The context must implement ComponentProvider, and its component must implement
        // WebBridgeSdkInjector; otherwise construction throws ClassCastException.
        val injector = (context as ComponentProvider<*>).component as WebBridgeSdkInjector
        injector.injectAddContactModule(this)
    }

    override fun onBridgeCalled(request: AddContactRequest?) {
        val context = getContext()
        // Returns without any response when the context is not an Activity or the request is null.
        if (context !is Activity || request == null) {
            return
        }

        manager.startAddContact(context, request, object : ContactSyncListener {
            override fun onSyncContactError(message: String?) {
                // A null error message is sent as an empty string.
                sendResult(BridgeResponse.error(message ?: ""))
            }

            override fun onSyncContactSuccess() {
              sendResult(BridgeResponse.success())
            }
        })
    }

    override fun getModuleName(): String = "addContact"

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, data)
        // The base handling runs first; then every result goes to the manager with no requestCode
        // filter here.
        manager.onActivityResult(requestCode, resultCode, data)
    }

    private fun sendResult(response: BridgeResponse<AddContactResponse>) {
        sendResponse(response)
    }
}
