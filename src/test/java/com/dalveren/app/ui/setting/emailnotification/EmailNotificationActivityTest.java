package com.dalveren.app.ui.setting.emailnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.SetUserInfoProcessor;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.protocol.action.ResponseCommon;
import com.dalveren.protocol.action.SetUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Email notifications from their route: switching on "All emails" builds a set-user-info message
 * with the email bit in the notification options, and the server's reply keeps the row on.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailNotificationActivityTest {

    @Test
    public void allEmailsToggleBuildsTheRequestAndStaysOnAfterTheReply() throws Exception {
        UserInfo user = ShopeeApplication.get().getComponent().loggedInUser();
        user.setUserId(42);
        user.setToken("token");
        user.setPnOption(1L << UserInfo.PN_CHAT);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator()
                .push(home, NavigationPath.fromRoute("n/EMAIL_NOTIFICATION_SETTINGS"));
        Activity page = Robolectric.buildActivity(EmailNotificationActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        SettingCellView allEmails = page.findViewById(R.id.option_one);
        EmailNotificationFragment screen = (EmailNotificationFragment) allEmails.getParent();

        allEmails.performClick();

        DataPacket packet = screen.helper.settingRequest.buildPacket();
        SetUserInfo sent = ProtoParser.parseFrom(packet.getData(), 0, packet.getData().length, SetUserInfo.class);
        assertEquals(67, packet.getCommand());
        assertEquals(screen.helper.settingRequest.getRequest().getId(), sent.requestid);
        assertEquals((1L << UserInfo.PN_CHAT) | (1L << UserInfo.EMAIL_ALL), (long) sent.acc.pn_option);

        byte[] reply = new ResponseCommon.Builder().requestid(sent.requestid).errcode(0).acc(sent.acc).build().toByteArray();
        new SetUserInfoProcessor().handleResponse(reply, reply.length);
        ShadowLooper.idleMainLooper();

        assertTrue(user.isAllEmailNotiOn());
        assertTrue(allEmails.isChecked());
        assertEquals(View.VISIBLE, screen.optionsView.getVisibility());
    }
}
