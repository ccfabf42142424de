/*
 * Tracks contact add and contact sync requests and tells each one's ContactSyncListener how it
 * ended. Adding opens the system contact insert screen and keeps one pending listener until
 * onActivityResult. Syncing makes a random request id, stores its listener, and hands the user ids
 * to GetFriendInfoInteractor. A request split by onUpdateContactsStart succeeds once every
 * sub-request is done and fails as soon as one fails. The event bus stays registered only while
 * listeners is non-empty.
 */
package com.dalveren.app.util.friends

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.annotation.WorkerThread
import com.ixtefen.andriod.appkit.eventbus.EventHandlers
import com.ixtefen.andriod.appkit.eventbus.EventRegistration
import com.dalveren.app.data.store.ContactStore
import com.dalveren.app.domain.interactor.GetFriendInfoInteractor
import com.dalveren.app.network.processors.data.ResponseDetailData
import com.dalveren.app.react.protocol.contactmanager.AddContactRequest
import com.dalveren.app.react.protocol.contactmanager.Contact
import com.dalveren.app.react.protocol.contactmanager.GetContactListRequest
import com.dalveren.app.react.protocol.contactmanager.SyncContactRequest
import java.util.UUID

class ContactSyncManager(
    val store: ContactStore,
    val getFriendInfoInteractor: GetFriendInfoInteractor,
) {

    private val listeners = HashMap<String, ContactSyncListener>()
    // request id -> ids of its sub-requests still pending
    private val subRequestIds = HashMap<String, MutableList<String>>()
    // sub-request id -> owning request id
    private val subRequestToRequest = HashMap<String, String>()
    private val eventBus: EventRegistration = EventHandlers.get(this)
    /**
     * Only one add is awaited at a time, so a second startAddContact replaces the earlier
     * listener, which then gets no callback.
     */
    private var pendingListener: ContactSyncListener? = null

    fun startAddContact(activity: Activity, request: AddContactRequest, listener: ContactSyncListener) {
        pendingListener = listener
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, request.phoneNumber)
            putExtra(ContactsContract.Intents.Insert.NAME, request.name)
            putExtra("finishActivityOnSaveCompleted", true)
        }
        // The request code 138 must match the one checked in onActivityResult.
        activity.startActivityForResult(intent, 138)
    }

    fun registerListener(requestId: String, listener: ContactSyncListener) {
        // The bus is registered only for the first listener, and removeListener unregisters it
        // once the map is empty again.
        if (listeners.isEmpty()) {
            eventBus.register()
        }
        listeners[requestId] = listener
    }

    @WorkerThread
    fun getContactList(request: GetContactListRequest): List<Contact>? {
        return store.getContactList(request)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 138) {
            // A null Intent, or one without a data Uri, is reported to the pending listener as an
            // error.
            if (data?.data == null) {
                pendingListener?.onSyncContactError("Contact not saved")
                pendingListener = null
                return
            }
            pendingListener?.let {
                // The contact was saved, so the pending listener gets success and is cleared.
                it.onSyncContactSuccess()
                pendingListener = null
            }
        }
    }

    fun handleSyncSuccess(info: ContactResultInfo) {
        removeListener(info.requestId)?.onSyncContactSuccess()
    }

    fun handleSyncFailure(data: ResponseDetailData<ContactResultInfo>) {
        removeListener(data.data?.requestId)?.onSyncContactError(data.errorMessage)
    }

    fun onSubRequestSuccess(requestId: String) {
        notifySubRequestDone(requestId)
    }

    fun onUpdateContactsStart(data: UpdateContactsStartEvent) {
        val requestId = data.requestId
        // Events for unknown or already finished requests are ignored, so their sub-request ids
        // are never tracked.
        if (requestId == null || !listeners.containsKey(requestId)) {
            return
        }
        // The event's own list is stored and is shrunk in place by notifySubRequestDone.
        subRequestIds[requestId] = data.subRequestIds
        data.subRequestIds.forEach {
            subRequestToRequest[it] = requestId
        }
    }

    fun onSubRequestFailed(requestId: String?, errorMessage: String?) {
        // The sub-request id maps back to its request, which fails as a whole. Its remaining
        // sub-request ids are then dropped, so later results for them find nothing.
        subRequestToRequest.remove(requestId)?.let {
            removeListener(it)?.onSyncContactError(errorMessage)
            subRequestIds.remove(it)?.forEach(subRequestToRequest::remove)
        }
    }

    fun notifySubRequestDone(subRequestId: String) {
        // For a request with sub-requests a and b, success is reported only when the second of the
        // two is done. An unknown id does nothing.
        subRequestToRequest.remove(subRequestId)?.let {
            subRequestIds[it]?.let { pending ->
                pending.remove(subRequestId)
                if (pending.isEmpty()) {
                    removeListener(it)?.onSyncContactSuccess()
                }
            }
        }
    }

    fun onSubRequestError(data: ResponseDetailData<ContactResultInfo>) {
        onSubRequestFailed(data.data?.requestId, data.errorMessage)
    }

    fun onSyncResponseError(data: ResponseDetailData<String>) {
        // The id may belong to a whole request or to a sub-request. A listener found by request id
        // gets the error; otherwise the id is handled as a failed sub-request.
        removeListener(data.data)?.onSyncContactError(data.errorMessage)
            ?: onSubRequestFailed(data.data, data.errorMessage)
    }

    fun onSyncResponseSuccess(requestId: String) {
        removeListener(requestId)?.onSyncContactSuccess()
            ?: notifySubRequestDone(requestId)
    }

    fun removeListener(requestId: String?): ContactSyncListener? {
        // A null id returns null without touching the map or the bus.
        requestId ?: return null
        return listeners.remove(requestId).also {
            if (listeners.isEmpty()) {
                eventBus.unregister()
            }
        }
    }

    fun syncContacts(request: SyncContactRequest, listener: ContactSyncListener?) {
        // Without a listener the request is still sent, but no callback will be made for it.
        val requestId = UUID.randomUUID().toString()
        listener?.let {
            registerListener(requestId, it)
        }
        // The listener is registered before this check, so with no userIds it is removed and told
        // of success, and no request is sent.
        val userIds = request.userIds
        if (userIds.isNullOrEmpty()) {
            removeListener(requestId)?.onSyncContactSuccess()
            return
        }
        getFriendInfoInteractor.setRequest(requestId, userIds)
    }
}
