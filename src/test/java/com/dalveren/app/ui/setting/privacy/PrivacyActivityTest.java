package com.dalveren.app.ui.setting.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.navigator.NavigationPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Privacy settings from their route: a row shows its title, and a tap ticks it and keeps it for the privacy request. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void tappedRowIsTickedAndKeptForTheRequest() {
        UserInfo user = ShopeeApplication.get().getComponent().loggedInUser();
        user.setUserId(42);
        user.setToken("token");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator().push(home, NavigationPath.fromRoute("n/PRIVACY_SETTINGS"));
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        PrivacySettingView view = page.privacyView;
        assertEquals(View.VISIBLE, view.locationToggle.getVisibility());
        assertEquals("Invisible to contacts", view.locationToggle.titleView.getText().toString());

        view.locationToggle.performClick();

        assertTrue(view.locationToggle.checkBox.isChecked());
        assertEquals(Boolean.TRUE, view.presenter.privacySettings.getInvisible());
    }
}
