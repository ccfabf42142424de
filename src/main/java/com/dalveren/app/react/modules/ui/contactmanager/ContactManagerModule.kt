/*
 * Exposes contact operations to scripts as "GAContactManager". Each bridged method parses its JSON
 * params with the shared Gson into a request type. It hands that request, with a PromiseResolver
 * wrapping the JS promise, to a ContactManagerHelper that initHelper builds from the host.
 * Exceptions thrown while parsing or dispatching are caught and resolved as error responses
 * carrying the exception message. Activity results from the base activity-result module go to the
 * helper, while new intents are ignored.
 */
package com.dalveren.app.react.modules.ui.contactmanager

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.app.react.IShopeeReactHost
import com.dalveren.app.react.modules.base.ReactBaseActivityResultModule
import com.dalveren.app.react.protocol.contactmanager.AddContactRequest
import com.dalveren.app.react.protocol.contactmanager.AddContactResponse
import com.dalveren.app.react.protocol.contactmanager.GetContactListRequest
import com.dalveren.app.react.protocol.contactmanager.GetContactListResponse
import com.dalveren.app.react.protocol.contactmanager.SyncContactRequest
import com.dalveren.app.web.WebRegister
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse

private const val TAG = "ContactManagerModule"

@ReactModule(
        name = ContactManagerModule.NAME
)
class ContactManagerModule(ctx: ReactApplicationContext) : ReactBaseActivityResultModule<ContactManagerHelper>(ctx) {

    companion object {
        const val NAME = "GAContactManager"
    }

    @ReactMethod
    fun addContact(reactTag: Int, params: String, promise: Promise) {
        // The resolver is built before the tag check so the catch block below can use it.
        val resolver: PromiseResolver<DataResponse<AddContactResponse>> = PromiseResolver(promise)
        // Of the three bridged methods, only addContact checks the react tag; on a mismatch it
        // does nothing and leaves the promise unresolved.
        if (isMatchingReactTag(reactTag)) {
            try {
                // Gson yields null for empty input, which the when below handles; malformed JSON
                // throws and lands in the catch.
                val request: AddContactRequest? = WebRegister.GSON.fromJson(params, AddContactRequest::class.java)
                val activity: Activity? = currentActivity
                // A null request or no current activity returns without resolving the promise;
                // otherwise the helper call runs, and it is skipped if helper is null.
                when {
                    request == null -> return
                    activity == null -> return
                    else -> helper?.addContact(activity, request, resolver)
                }
            } catch (ex: java.lang.Exception) {
                // Catches only exceptions thrown synchronously here; errors the manager reports
                // later arrive through the helper's listener instead.
                resolver.resolve(DataResponse.error(ex.message ?: ""))
            }
        }
    }

    @ReactMethod
    fun getContactList(reactTag: Int, params: String, promise: Promise) {
        val resolver: PromiseResolver<DataResponse<GetContactListResponse>> = PromiseResolver(promise)
        // reactTag is not checked in this method.
        try {
            val request: GetContactListRequest? = WebRegister.GSON.fromJson(params, GetContactListRequest::class.java)
            if (request == null) {
                return
            } else {
                // Returns at once; the helper resolves the promise from a background thread.
                helper?.getContactList(request, resolver)
            }
        } catch (ex: Exception) {
            // An empty string replaces a null exception message.
            resolver.resolve(DataResponse.error(ex.message ?: ""))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed on whatever its request code, so the manager decides which ones
        // it handles.
        helper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * New intents are not used by this module.
     */
    override fun onNewIntent(intent: Intent?) {
    }

    @ReactMethod
    fun syncContacts(reactTag: Int, params: String, promise: Promise) {
        val resolver: PromiseResolver<DataResponse<JsonModel>> = PromiseResolver(promise)
        try {
            // A null request, such as from empty params, is skipped without resolving the promise.
            val request = WebRegister.GSON.fromJson(params, SyncContactRequest::class.java)
            if (request != null) {
                helper?.syncContacts(request, resolver)
            }
        } catch (ex: Exception) {
            resolver.resolve(DataResponse.error(ex.message ?: ""))
        }
    }

    override fun initHelper(host: IShopeeReactHost?): ContactManagerHelper? {
        // Without a host no helper is made.
        return host?.let { ContactManagerHelper(it) }
    }

    override fun getName(): String = NAME
}
