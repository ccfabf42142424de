package com.dalveren.chat.sdk.ui.chatroom

import android.app.AlarmManager
import android.content.Context
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.chat.sdk.data.store.BizChatMessageStore
import com.dalveren.chat.sdk.domain.interactor.GetLocalChatMessagesInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A text sent in a biz chat room is stored as a sending row of the room, and its send job is queued. */
@RunWith(RobolectricTestRunner::class)
class BizChatMessageSenderTest {

    @Test
    fun sentTextIsReadBackFromTheRoomAndItsSendJobIsQueued() = runBlocking {
        val app = ShopeeApplication.get()
        val component = app.component
        component.loggedInUser().apply { userId = 42L; token = "token" }
        val store = BizChatMessageStore(component.bizChatMessageStore())
        val sender = BizChatMessageSender(store, component.jobManager())
        sender.init(7, 901L, null)

        val sent = sender.sendText("hello").getOrThrow()

        val room = GetLocalChatMessagesInteractor(store)
            .execute(GetLocalChatMessagesInteractor.Params(7, 901L, 0L, 0, 20, 20)).getOrThrow().messages
        assertEquals(listOf(sent.localId), room.map { it.localId })
        assertEquals(1, room[0].status)
        assertTrue(room[0].isLocal())
        assertEquals("hello", room[0].fallbackText)

        // The queued job's onAdded sets the one-hour "send failed" alarm for this request id.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val deadline = System.currentTimeMillis() + 5000
        // Jobs that earlier tests in this JVM queued may set their alarms here too.
        while (alarms.scheduledAlarms.none { shadowOf(it.operation).savedIntent.getStringExtra("reqID") == sent.localId } &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("reqID") }
            .contains(sent.localId))
    }
}
