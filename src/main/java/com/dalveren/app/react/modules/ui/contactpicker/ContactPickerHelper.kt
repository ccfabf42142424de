/*
 * Serves contact-list requests from the React bridge by querying an injected contact store on a
 * background executor and resolving the promise with the rows mapped to bridge contact items. The
 * constructor runs dependency injection, which must finish before getContacts runs, because store
 * is lateinit. Request type 2 is queried as store type 3, and a stored account type 3 maps back to
 * 2.
 */
package com.dalveren.app.react.modules.ui.contactpicker

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.data.store.ShopeeContactStore
import com.dalveren.app.database.orm.bean.DBShopeeContact
import com.dalveren.app.services.react.IReact
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.contactpicker.ContactItem
import com.dalveren.react.sdk.bridge.protocol.contactpicker.GetContactRequest
import com.dalveren.react.sdk.bridge.protocol.contactpicker.GetContactResponse
import javax.inject.Inject

class ContactPickerHelper(host: IReactHost) :
    com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerHelper() {
    @Inject
    lateinit var store: ShopeeContactStore

    init {
        // Fills store through the host's injector; without this, reading store in getContacts
        // would throw UninitializedPropertyAccessException.
        ARouter.getInstance().navigation(IReact::class.java).getReactHost(host.context).injector.inject(this)
    }

    private fun toContactItem(contact: DBShopeeContact): ContactItem {
        // Account type 3 becomes 2 and any other becomes 1; user type is 2 only for a positive
        // userId, e.g. userId 0 gives user type 1 and the id string "0".
        val accountType = if (contact.accountType == 3) 2 else 1
        val userType = if (contact.userId > 0) 2 else 1
        return ContactItem(contact.contactId, contact.name, contact.displayAccount, accountType, userType, contact.userId.toString())
    }

    override fun getContacts(
        activity: Activity,
        params: GetContactRequest,
        promise: PromiseResolver<DataResponse<GetContactResponse>>
    ) {
        // The store query runs off the calling thread, and the promise is resolved from that
        // background thread.
        org.androidannotations.api.BackgroundExecutor.execute {
            // Only type 2 is rewritten, to 3; every other request type reaches the store
            // unchanged.
            val type = if (params.type == 2) 3 else params.type
            val contacts = store.getContacts(type, params.userStatus)
            val response = GetContactResponse(contacts.map { toContactItem(it) })
            promise.resolve(DataResponse.success(response))
        }
    }
}
