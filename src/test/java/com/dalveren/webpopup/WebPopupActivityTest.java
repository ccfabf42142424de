package com.dalveren.webpopup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPopupActivityTest {

    public static class CustomAgentActivity extends WebPopupActivity {
        @Override
        public String processUserAgent(String defaultUserAgent) {
            return "popup-agent";
        }
    }

    @Test
    public void userAgentFromTheHookIsApplied() {
        ActivityController<CustomAgentActivity> controller =
                Robolectric.buildActivity(CustomAgentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);

        CustomAgentActivity activity = controller.create().get();

        assertEquals("popup-agent",
                activity.getBinding().webPopupView.getSettings().getUserAgentString());
    }
}
