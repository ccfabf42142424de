package com.dalveren.app.sdk.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.sdk.chat.route.NewBizChatActivity;
import com.dalveren.chat.sdk.ChatSdk;
import com.dalveren.chat.sdk.ChatSdkConfig;
import com.dalveren.chat.sdk.ui.image.ImageBrowserActivity;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chat list shows a stored conversation, its row opens the chat room, and the room sends and browses. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @Before
    public void storeConversation() throws Exception {
        ShopeeApplication.get().getComponent().loggedInUser().setUserId(42L);
        ShopeeApplication.get().getComponent().loggedInUser().setToken("token");
        AppDatabase db = AppDatabase.getInstance();
        // The database outlives one test in this JVM, so the row is written afresh.
        db.bizChatDao().getDao().executeRaw("DELETE FROM sp_biz_chat WHERE conv_id = ?", "900");
        db.bizChatDao().getDao().executeRaw("INSERT INTO sp_biz_chat (biz_id, conv_id, last_msg_id, last_msg_time) VALUES (?, ?, ?, ?)",
                "1", "900", "0", "1700000000");
        db.bizChatParticipantDao().getDao().executeRaw("INSERT OR REPLACE INTO sp_biz_chat_participant (conv_id, biz_id, name, avatar, participant_id) VALUES (?, ?, ?, ?, ?)",
                "900", "1", "Warung Sari", "https://localhost/shop.png", "5");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static Activity openRoomFromList() throws InterruptedException {
        Activity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ChatListItemView row = (ChatListItemView) rows.getChildAt(0);
        assertEquals("Warung Sari", ((TextView) row.findViewById(R.id.userNameText)).getText().toString());
        row.performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(NewBizChatActivity.class.getName(), room.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(NewBizChatActivity.class, room).setup().get();
        settle();
        return chat;
    }

    @Test
    public void typedMessageIsSentIntoTheRoom() throws Exception {
        Activity chat = openRoomFromList();
        assertEquals("Warung Sari", ((TextView) chat.findViewById(R.id.title_view)).getText().toString());

        ((EditText) chat.findViewById(R.id.editText)).setText("Is the order ready?");
        settle();
        chat.findViewById(R.id.sendButton).performClick();
        settle();

        RecyclerView messages = chat.findViewById(R.id.chat_recycler_view);
        assertTrue(containsText(messages, "Is the order ready?"));
        assertEquals("", ((EditText) chat.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void avatarOpensTheImageBrowser() throws Exception {
        ChatSdk.init(new ChatSdkConfig(Locale.US, "ID", true, true, "HH:mm", 1000,
                Collections.emptySet(), Collections.singleton(1)), ChatSdk.getImageLoader());
        Activity chat = openRoomFromList();

        chat.findViewById(R.id.chat_action_bar_avatar).performClick();
        Intent browse = shadowOf(chat).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(ImageBrowserActivity.class, browse).setup().get();
        settle();

        assertNotNull(browser.findViewById(R.id.browser_view));
        browser.findViewById(R.id.close_button).performClick();
        assertTrue(browser.isFinishing());
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
