package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.LoginStore
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.UserBAStatusMessage

/**
 * notifyUserBAStatusChanged: stores the user's new BA check status and tells listeners.
 */
class WebBAStatusChangedProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webBAStatusChangedProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, UserBAStatusMessage::class.java))
    }

    class Processor(
        private val eventBus: EventBusWrapper,
        private val user: UserInfo,
        private val loginStore: LoginStore
    ) {
        fun process(msg: UserBAStatusMessage) {
            user.setBACheckStatus(msg.baCheckStatus)
            loginStore.saveUserInfo(user)
            eventBus.register("USER_BA_STATUS_CHANGED", EventData(msg.baCheckStatus))
        }
    }
}
