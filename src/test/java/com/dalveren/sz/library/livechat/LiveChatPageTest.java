package com.dalveren.sz.library.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.R;
import com.dalveren.core.services.ILivechatService;
import com.dalveren.sz.chatbot.ChatBotManager;
import com.dalveren.sz.chatbot.token.TokenManager;
import com.dalveren.sz.library.livechat.bridgeprovider.livechatfeedbackshow.LiveChatFeedbackShowProvider;
import com.dalveren.sz.library.livechat.bridgeprovider.livechatfeedbackshow.TransparentActivity;
import com.dalveren.sz.library.livechat.view.filepreview.FilePreviewViewModel;
import com.dalveren.sz.livechatcontainer.DefaultWebPageView;
import com.dalveren.sz.livechatcontainer.LiveChatWebPageErrorView;
import com.google.gson.JsonObject;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live chat page and its feedback page open on their link and show the page's views; a file the
 * chat cannot fetch ends in a failure state; the page gets back the session state it handed to the
 * chat bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatPageTest {

    /** Checks the web page view's layout: page root with the web view and spinner, hidden error view. */
    private static WebView assertPageViews(DefaultWebPageView page) {
        assertTrue(page.findViewById(R.id.swipeContainer) instanceof SwipeRefreshLayout);
        ViewGroup root = page.findViewById(R.id.webviewRoot);
        assertTrue(root.getChildAt(0) instanceof WebView);
        assertTrue(root.getChildAt(1) instanceof ProgressWheel);
        LiveChatWebPageErrorView error = page.findViewById(R.id.liveChatError);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(error.findViewById(R.id.retryBtn).isClickable());
        return (WebView) root.getChildAt(0);
    }

    @Test
    public void chatLinkOpensTheChatPageWithItsViews() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "https://chatbot.test.marketplace.example/?entry=order&orderId=1024";
        ARouter.getInstance().navigation(ILivechatService.class).canOpenChat(from, link);
        Intent opened = shadowOf(from).getNextStartedActivity();

        DefaultLiveChatActivity chat =
                Robolectric.buildActivity(DefaultLiveChatActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = assertPageViews((DefaultWebPageView) content);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void feedbackOpensOverATransparentPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://chatbot.test.marketplace.example/csat?chatKey=k1";
        new LiveChatFeedbackShowProvider(from).showFeedback(url);
        Intent opened = shadowOf(from).getNextStartedActivity();

        TransparentActivity feedback =
                Robolectric.buildActivity(TransparentActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = assertPageViews(feedback.getWebPageView());
        assertEquals(Color.TRANSPARENT, shadowOf(webView).getBackgroundColor());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void fileDownloadFromAnUnreachableServerReportsFailure() throws InterruptedException {
        FilePreviewViewModel model = new FilePreviewViewModel();
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        model.downloadFile("http://127.0.0.1:1/files/manual.pdf", dir);
        long deadline = System.currentTimeMillis() + 10_000;
        while (model.getDownloadState().getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(model.getDownloadState().getValue() instanceof FilePreviewViewModel.FileState.Failure);
    }

    @Test
    public void chatPageGetsBackTheSessionItHandedToTheBubble() {
        ChatBotManager bubble = ChatBotManager.getInstance();
        bubble.init(RuntimeEnvironment.getApplication());
        bubble.startup();
        // An agent is chatting (status 1) and the chat token lasts 30 days.
        bubble.handleJsCall("{\"action\":\"toggleShow\",\"data\":{\"session_key\":\"s1\","
                + "\"chat_status\":1,\"chatAccessToken\":\"t1\",\"chatAccessTokenRemainTime\":2592000}}");
        JsonObject back = bubble.handleJsCall(
                "{\"action\":\"checkFeedbackHasShow\",\"data\":{\"session_key\":\"s1\"}}").getData();
        TokenManager.INSTANCE.stopHeartbeat();

        assertEquals(1, back.get("chat_status").getAsInt());
        assertTrue(back.get("chatAccessTokenRemainTime").getAsInt() > 2591000);
    }
}
