/*
 * Sends privacy changes down two paths. Likes, activity and invisibility go through a
 * SetUserPrivacyRequest placed in the request registry, while phone and social status privacy go
 * to the friend API as ON/OFF strings. submitRequest stores the request and starts doWork
 * asynchronously. Failures are not posted as events; they are only logged and reported.
 */
package com.dalveren.app.domain.interactor

import com.ixtefen.devalert.library.CrashlyticsDevAlert
import com.dalveren.app.manager.RequestRegistry
import com.dalveren.app.network.http.api.FriendApi
import com.dalveren.app.network.http.data.friend.ContactFriendPrivacySetting
import com.dalveren.app.network.request.SetUserPrivacyRequest
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.log.LogUtil

class SetPrivacySettingInteractor(
    eventBus: EventBusWrapper,
    val featureToggleManager: FeatureToggleManager,
    val contactFriendApi: FriendApi,
) :
    AbstractInteractor(eventBus) {

    var request: SetPrivacySettingRequest? = null

    override fun doWork() {
        request?.run {
            // The registry request is built only when at least one of its three fields is set, and
            // it is sent whatever the feature toggles say.
            if (privateLikes != null || privateActivity != null || invisible != null) {
                val req = SetUserPrivacyRequest()
                req.send(privateActivity, privateLikes, invisible)

                RequestRegistry.getInstance().putRequest(req)
            }
        }

        if (featureToggleManager.anyEnabled(
                "f6800ad8f2ac6b106286f2f13b48bb1270faa79c355d62fccfd726966ea53c25",
                "8e4e80d607fbe22b1996aa606a0608c851d6dd5f014dfd540d1f39c5f61ee38b"
            )
        ) {
            try {
                // Returning here skips only the friend API call; the registry request above has
                // already been queued.
                if (request?.privateSocialStatus == null && request?.privatePhone == null) {
                    return
                }

                val phoneOnOrOff = toOnOff(request?.privatePhone)
                // Example: privatePhone true with privateSocialStatus null gives the setting
                // ("ON", null).
                val socialOnOrOff = request?.privateSocialStatus?.let { toOnOff(it) }

                val privacySetting = ContactFriendPrivacySetting(phoneOnOrOff, socialOnOrOff)

                val result = contactFriendApi.setPrivacySetting(privacySetting).execute()

                LogUtil.debug(tag, "update friend privacy: ${result?.body()?.toString()}")
                // A failed HTTP response, or a body flagged as unsuccessful, is reported with the
                // status code and message; nothing is retried or posted.
                if (!result.isSuccessful() || result.body()?.isSuccess == false) {
                    CrashlyticsDevAlert.reportMessage(
                        tag,
                        "${result.code()} ${result.message()}"
                    )
                }
            } catch (e: Exception) {
                CrashlyticsDevAlert.reportException(
                    tag,
                    e
                )
            }
        }
    }

    fun submitRequest(request: SetPrivacySettingRequest) {
        this.request = request
        executeAsync()
    }

    override fun getTag(): String {
        return "SetPrivacySettingInteractor"
    }

    /**
     * A field is null when the caller gives no value for it. doWork uses the first three fields
     * for the registry request and the last two for the friend API call.
     */
    data class SetPrivacySettingRequest(
        var privateLikes: Boolean? = null,
        var privateActivity: Boolean? = null,
        var invisible: Boolean? = null,
        var privatePhone: Boolean? = null,
        val privateSocialStatus: Boolean? = null,
    )

    /**
     * Maps true to "ON" and false to "OFF", while null stays null, so an unset field stays unset
     * in the API setting.
     */
    fun toOnOff(b: Boolean?): String? {
        return when (b) {
            true -> "ON"
            false -> "OFF"
            else -> null
        }
    }
}
