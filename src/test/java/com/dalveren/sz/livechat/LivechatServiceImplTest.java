package com.dalveren.sz.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.services.ILivechatService;
import com.dalveren.sz.library.livechat.DefaultLiveChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping a help-chat link in the app opens the live chat on that link; other links are left alone. */
@RunWith(RobolectricTestRunner.class)
public class LivechatServiceImplTest {

    @Test
    public void chatLinkOpensTheLiveChatAndOtherLinksDoNot() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ILivechatService chat = ARouter.getInstance().navigation(ILivechatService.class);

        assertFalse(chat.canOpenChat(page, "https://help.example/faq"));
        assertNull(shadowOf(page).getNextStartedActivity());

        String link = "https://chatbot.test.marketplace.example/?entry=order&orderId=1024";
        assertTrue(chat.canOpenChat(page, link));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(DefaultLiveChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("url"));
    }
}
