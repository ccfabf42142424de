package com.dalveren.app.sdk.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.sdk.chat.route.NewBizChatActivity;
import com.dalveren.app.ui.photo.PhotoProxyActivity;
import com.dalveren.app.ui.photo.PhotoProxyActivity_;
import com.dalveren.chat.sdk.ChatSdk;
import com.dalveren.chat.sdk.ChatSdkConfig;
import com.dalveren.chat.sdk.data.store.BizChatMessageStore;
import com.dalveren.chat.sdk.ui.common.KeyboardPane;
import com.dalveren.chat.sdk.ui.image.ImageBrowserActivity;
import com.dalveren.protocol.shop.ChatImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The chat list shows a stored conversation, its row opens the chat room, and the room sends text and picked pictures and browses. */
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

    private static Activity openRoomFromList(String name) throws InterruptedException {
        Activity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (containsText(rows.getChildAt(i).findViewById(R.id.userNameText), name)) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull(name, row);
        row.performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(NewBizChatActivity.class.getName(), room.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(NewBizChatActivity.class, room).setup().get();
        settle();
        return chat;
    }

    @Test
    public void typedMessageIsSentIntoTheRoom() throws Exception {
        Activity chat = openRoomFromList("Warung Sari");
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
    public void typedEmojiAreCutAtTheCharacterLimit() throws Exception {
        Activity chat = openRoomFromList("Warung Sari");
        int max = ChatSdk.getInstance().getMaxCharacters();
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i <= max; i++) {
            typed.append("\uD83D\uDE00");
        }

        EditText input = chat.findViewById(R.id.editText);
        input.setText(typed);

        assertEquals(typed.substring(0, 2 * max), input.getText().toString());
    }

    @Test
    public void avatarOpensTheImageBrowser() throws Exception {
        ChatSdk.init(new ChatSdkConfig(Locale.US, "ID", true, true, "HH:mm", 1000,
                Collections.emptySet(), Collections.singleton(1)), ChatSdk.getImageLoader());
        Activity chat = openRoomFromList("Warung Sari");

        chat.findViewById(R.id.chat_action_bar_avatar).performClick();
        Intent browse = shadowOf(chat).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(ImageBrowserActivity.class, browse).setup().get();
        settle();

        assertNotNull(browser.findViewById(R.id.browser_view));
        browser.findViewById(R.id.close_button).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void plusButtonOpensThePanelWhoseGalleryPictureIsSent() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        // A room of its own, since the database outlives one test in this JVM; it is listed below the other.
        db.bizChatDao().getDao().executeRaw("DELETE FROM sp_biz_chat WHERE conv_id = ?", "902");
        db.bizChatDao().getDao().executeRaw("INSERT INTO sp_biz_chat (biz_id, conv_id, last_msg_id, last_msg_time) VALUES (?, ?, ?, ?)",
                "1", "902", "0", "1600000000");
        db.bizChatParticipantDao().getDao().executeRaw("INSERT OR REPLACE INTO sp_biz_chat_participant (conv_id, biz_id, name, avatar, participant_id) VALUES (?, ?, ?, ?, ?)",
                "902", "1", "Toko Melati", "https://localhost/melati.png", "6");
        Activity chat = openRoomFromList("Toko Melati");
        KeyboardPane panel = chat.findViewById(R.id.keyboard_pane);
        View plus = chat.findViewById(R.id.iconView);

        plus.performClick();
        settle();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(panel.isCustomKeyboardShowing());
        View keys = panel.getCustomKeyboardView();
        int keysTop = ((View) keys.getParent()).getTop() + keys.getTop();
        assertTrue(keys.getHeight() > 0 && keysTop >= 0 && keysTop + keys.getHeight() <= panel.getHeight());
        plus.performClick();
        settle();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(panel.isCustomKeyboardShowing());
        assertTrue(((View) keys.getParent()).getTop() + keys.getTop() >= panel.getHeight());

        plus.performClick();
        settle();
        ((ViewGroup) panel.getCustomKeyboardView()).getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PhotoProxyActivity_.class.getName(), pick.intent.getComponent().getClassName());

        File picture = new File(chat.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String uri = Uri.fromFile(picture).toString();
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(uri));
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoProxyActivity.EXTRA_URI_LIST, picked));
        settle();

        List<DBBizChatMessage> room = new BizChatMessageStore(ShopeeApplication.get().getComponent().bizChatMessageStore())
                .getOlderMessages(902L, 0L, 20);
        assertEquals(1, room.size());
        DBBizChatMessage sent = room.get(0);
        assertEquals(1, sent.getType());
        assertEquals(1, sent.getStatus());
        assertEquals(uri, ProtoParser.WireParser.parseFrom(sent.getContent(), 0, sent.getContent().length, ChatImageInfo.class).imageUrl);
        // The queued job's onAdded sets the "send failed" alarm for its request id.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ShopeeApplication.get().getSystemService(Context.ALARM_SERVICE));
        long deadline = System.currentTimeMillis() + 5000;
        while (!hasAlarmFor(alarms, sent.getRequestId()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(hasAlarmFor(alarms, sent.getRequestId()));
    }

    private static boolean hasAlarmFor(ShadowAlarmManager alarms, String requestId) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (requestId.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("reqID"))) {
                return true;
            }
        }
        return false;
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
