/*
 * Turns contact upload outcomes into CollectDataEvent results with the content type "contact" and
 * hands each one straight to the ResultListener given at construction. It registers itself on the
 * event bus when created and keeps that handle until onDestroy unregisters it, so onDestroy must
 * be called to end the registration.
 */
package com.dalveren.app.ui.datapoint

import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory
import com.ixtefen.android.appkit.eventbus.EventHandler
import com.dalveren.app.network.processors.data.ResponseDetailData
import com.dalveren.app.ui.datapoint.data.CollectDataEvent
import com.dalveren.app.ui.datapoint.data.ContactData
import com.dalveren.app.util.friends.ContactResultInfo

class ContactCollector(
    private val resultListener: DataCollector.ResultListener,
) : DataCollector {

    private val eventBusHandle: EventHandler

    init {
        eventBusHandle = EventHandlerFactory.create(this).also {
            it.register()
        }
    }

    /**
     * Carries the response's error code and message. The batch size is null when the response has
     * no data, and the upload is not marked complete here.
     */
    fun handleContactResponse(response: ResponseDetailData<ContactResultInfo>) {
        resultListener.onDone(
            CollectDataEvent(
                contentType = getContentType(),
                error = response.errorCode,
                errorMessage = response.errorMessage,
                data = ContactData(
                    batchSize = response.data?.batchSize,
                    allContactUploaded = false,
                )
            )
        )
    }


    /**
     * The only handler that reports allContactUploaded as true, always with error 0 and an empty
     * message.
     */
    fun handleContactInfoUploaded(contactResultInfo: ContactResultInfo) {
        resultListener.onDone(
            CollectDataEvent(
                contentType = getContentType(),
                error = 0,
                errorMessage = "",
                data = ContactData(
                    batchSize = contactResultInfo.batchSize,
                    allContactUploaded = true
                )
            )
        )
    }

    fun handleContactResponseError(response: ResponseDetailData<ContactResultInfo>) {
        resultListener.onDone(
            CollectDataEvent(
                contentType = getContentType(),
                error = response.errorCode,
                errorMessage = response.errorMessage,
                data = ContactData(
                    batchSize = response.data?.batchSize,
                    allContactUploaded = false,
                )
            )
        )
    }

    /**
     * Reports success with error 0 and an empty message but leaves allContactUploaded false,
     * unlike handleContactInfoUploaded.
     */
    fun handleContactInfo(contactResultInfo: ContactResultInfo) {
        resultListener.onDone(
            CollectDataEvent(
                contentType = getContentType(),
                error = 0,
                errorMessage = "",
                data = ContactData(
                    batchSize = contactResultInfo.batchSize,
                    allContactUploaded = false
                )
            )
        )
    }

    override fun onDestroy() {
        eventBusHandle.unregister()
    }

    override fun reset() {

    }

    /**
     * Content type stamped on every event built in this class.
     */
    fun getContentType(): String {
        return "contact"
    }
}
