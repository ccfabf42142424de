package com.dalveren.app.ui.setting.notification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.navigator.NavigationPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notification settings from their route: the rows show their labels and switches, and a tap toggles and stores. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivity2Test {

    @Test
    public void rowsToggleAndTheSoundSettingIsStored() {
        UserInfo user = ShopeeApplication.get().getComponent().loggedInUser();
        user.setUserId(42);
        user.setToken("token");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator().push(home, NavigationPath.fromRoute("n/NOTIFICATION_SETTINGS"));
        Activity page = Robolectric.buildActivity(NotificationActivity2_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        NotificationItemView chat = page.findViewById(R.id.chatSwitch);
        SettingCellView overwriteSound = page.findViewById(R.id.pushFixItem);
        assertEquals("Chat notifications", chat.textView.getText().toString());
        assertFalse(chat.isCheckboxChecked());

        chat.performClick();
        overwriteSound.performClick();

        assertTrue(chat.isCheckboxChecked());
        assertTrue(overwriteSound.isChecked());
        assertTrue(NotiHelper.getOverwriteSound());
    }
}
