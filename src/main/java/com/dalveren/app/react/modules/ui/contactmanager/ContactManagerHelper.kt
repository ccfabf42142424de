/*
 * Carries out contact requests from the JS module against an injected ContactSyncManager and turns
 * each outcome into a DataResponse resolved through a PromiseResolver. Adding and syncing are
 * callback-based: the manager reports success or an error message through a ContactSyncListener,
 * and the resolve happens inside whichever callback it invokes. Listing runs on a background
 * executor and resolves from there. Activity results are handed to the manager unchanged.
 */
package com.dalveren.app.react.modules.ui.contactmanager

import android.app.Activity
import android.content.Intent
import com.dalveren.app.react.IShopeeReactHost
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper
import com.dalveren.app.react.protocol.contactmanager.AddContactRequest
import com.dalveren.app.react.protocol.contactmanager.AddContactResponse
import com.dalveren.app.react.protocol.contactmanager.GetContactListRequest
import com.dalveren.app.react.protocol.contactmanager.GetContactListResponse
import com.dalveren.app.react.protocol.contactmanager.SyncContactRequest
import com.dalveren.app.util.friends.ContactSyncListener
import com.dalveren.app.util.friends.ContactSyncManager
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import javax.inject.Inject
import org.androidannotations.api.BackgroundExecutor

private const val TAG = "ContactManagerHelper"

class ContactManagerHelper(host: IShopeeReactHost) : ShopeeReactBaseModuleHelper() {

    /**
     * Filled by the host's injector during construction; as a lateinit property, reading it before
     * injection throws.
     */
    @Inject
    lateinit var manager: ContactSyncManager

    init {
        // Runs at construction so manager is set before any request method can be called.
        host.injector.inject(this)
    }


    fun addContact(
            activity: Activity,
            request: AddContactRequest,
            promiseResolver: PromiseResolver<DataResponse<AddContactResponse>>
    ) {
        // The activity is handed to the manager; activity results reach the manager only through
        // onActivityResult below.
        manager.startAddContact(activity, request, object : ContactSyncListener {
            override fun onSyncContactError(message: String?) {
                // A null message becomes an empty string, so the error response always carries a
                // string.
                promiseResolver.resolve(DataResponse.error(message ?: ""))
            }

            override fun onSyncContactSuccess() {
                promiseResolver.resolve(DataResponse.success())
            }
        })
    }

    fun getContactList(
            request: GetContactListRequest,
            promiseResolver: PromiseResolver<DataResponse<GetContactListResponse>>
    ) {
        BackgroundExecutor.execute {
            // A null list from the manager becomes an empty one, so scripts get a success with no
            // contacts rather than an error. The list is copied into a mutable list for the
            // response.
            promiseResolver.resolve(DataResponse.success(GetContactListResponse(manager.getContactList(request).orEmpty().toMutableList())))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        manager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Same listener handling as addContact, but no activity is passed.
     */
    fun syncContacts(request: SyncContactRequest, promiseResolver: PromiseResolver<DataResponse<JsonModel>>) {
        manager.syncContacts(request, object : ContactSyncListener {
            override fun onSyncContactError(message: String?) {
                promiseResolver.resolve(DataResponse.error(message ?: ""))
            }

            override fun onSyncContactSuccess() {
                promiseResolver.resolve(DataResponse.success())
            }
        })
    }
}
