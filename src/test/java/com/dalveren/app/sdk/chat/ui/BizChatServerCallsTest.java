package com.dalveren.app.sdk.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.ShopeeApplication_;
import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.sdk.chat.route.NewBizChatActivity;
import com.dalveren.chat.sdk.ChatSdk;
import com.dalveren.chat.sdk.ChatSdkConfig;
import com.dalveren.chat.sdk.ChatStrings;
import com.dalveren.chat.sdk.data.store.BizChatMessageStore;
import com.dalveren.chat.sdk.ui.common.ChatActionBar;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A biz chat room opened from the chat list, with the app's API on a server on this machine: the
 * room fetches its info and shows the reply's name, marks its newest message read and searches on
 * the server. Run in a JVM of its own (execution start-test): the app's start hands the chat SDK
 * its service, and the server setting is read once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizChatServerCallsTest.ServerApp.class)
public class BizChatServerCallsTest {

    static final List<String> requests = new CopyOnWriteArrayList<>();

    /** The app, its servers' address pointed at a loopback server before anything reads it. */
    public static class ServerApp extends ShopeeApplication_ {
        static final HttpServer server = start();
    }

    private static HttpServer start() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String reply = "{\"error\":0}";
                if (path.equals("/api/v4/chat/get_biz_conv_info")) {
                    reply = "{\"error\":0,\"data\":{\"biz_id\":1,\"biz_conv_info_content\":{\"shopee_food_biz_conv_info\":"
                            + "{\"shopee_user_id\":5,\"shopee_user_info\":{\"name\":\"Sari Catering\"}}}}}";
                } else if (path.equals("/api/v4/chat/search_biz_conv_msgs")) {
                    reply = "{\"error\":0,\"data\":{\"matched_msgs\":[\"{\\\"msg_id\\\":7002}\",\"{\\\"msg_id\\\":7001}\"],"
                            + "\"total\":2,\"has_more\":false}}";
                }
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            });
            s.start();
            System.setProperty("app.server.domain", "127.0.0.1:" + s.getAddress().getPort());
            System.setProperty("app.server.scheme", "http");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @AfterClass
    public static void stop() {
        ServerApp.server.stop(0);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String request : requests) {
                if (request.startsWith(path + " ")) {
                    return request;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        throw new AssertionError(path + " not requested: " + requests);
    }

    /** A message from the partner, stored with its server id. */
    private static void storeMessage(long messageId, int time) throws Exception {
        BizChatMessageStore store = new BizChatMessageStore(ShopeeApplication.get().getComponent().bizChatMessageStore());
        String requestId = "server-" + messageId;
        store.save(store.newOutgoingMessage(1, 930L, 5L, requestId, 0, new byte[0], time));
        AppDatabase.getInstance().bizChatMessageDao().getDao().executeRaw(
                "UPDATE sp_biz_chat_message SET chat_message_id = ?, status = 0 WHERE requestId = ?", String.valueOf(messageId), requestId);
    }

    @Test
    public void roomFetchesItsInfoMarksReadAndSearchesOnTheServer() throws Exception {
        for (int i = 0; i < 100 && ChatSdk.bizChatService() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShopeeApplication.get().getComponent().loggedInUser().setUserId(42L);
        ShopeeApplication.get().getComponent().loggedInUser().setToken("token");
        ChatSdk.init(new ChatSdkConfig(Locale.US, "ID", true, true, "HH:mm", 1000,
                Collections.singleton(1), Collections.<Integer>emptySet()), ChatSdk.getImageLoader());
        AppDatabase db = AppDatabase.getInstance();
        db.bizChatDao().getDao().executeRaw("INSERT INTO sp_biz_chat (biz_id, conv_id, last_msg_id, last_msg_time) VALUES (?, ?, ?, ?)",
                "1", "930", "7002", "1700000100");
        db.bizChatParticipantDao().getDao().executeRaw("INSERT OR REPLACE INTO sp_biz_chat_participant (conv_id, biz_id, name, avatar, participant_id) VALUES (?, ?, ?, ?, ?)",
                "930", "1", "Sari", "", "5");
        storeMessage(7001L, 1700000000);
        storeMessage(7002L, 1700000100);

        Activity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.getChildAt(0).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(NewBizChatActivity.class.getName(), room.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(NewBizChatActivity.class, room).setup().get();
        settle();

        String info = request("/api/v4/chat/get_biz_conv_info");
        assertTrue(info, info.contains("\"conversation_id\":\"930\"") && info.contains("\"biz_id\":1"));
        settle();
        assertEquals("Sari Catering", ((TextView) chat.findViewById(R.id.title_view)).getText().toString());
        String read = request("/api/v4/chat/mark_biz_conv_as_read");
        assertTrue(read, read.contains("\"conversation_id\":\"930\"") && read.contains("\"msg_id\":\"7002\""));

        ChatActionBar actionBar = find(chat.getWindow().getDecorView(), ChatActionBar.class);
        actionBar.findMenuItem("CHAT_SDK_MORE").performClick();
        PopupWindow menu = shadowOf(chat.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView().findViewById(R.id.dropdown_content)).getChildAt(0).performClick();
        EditText search = chat.findViewById(R.id.search_input);
        search.setText("catering");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();

        assertTrue(requests.toString(), request("/api/v4/chat/search_biz_conv_msgs").contains("\"keyword\":\"catering\""));
        TextView count = chat.findViewById(R.id.count_text);
        assertNotNull(count);
        assertEquals(chat.getString(ChatStrings.searchHasResult), count.getText().toString());
        // Two hits, the first shown: the older one is a step away, the newer arrow is dimmed.
        assertEquals(1f, chat.findViewById(R.id.previous_button).getAlpha(), 0f);
        assertEquals(0.3f, chat.findViewById(R.id.next_button).getAlpha(), 0f);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
