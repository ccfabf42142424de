package com.dalveren.app.ui.setting.CustomerService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalveren.app.R;
import com.dalveren.app.web2.WebPageActivity2_;
import com.dalveren.core.net.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Customer service: the help centre and feedback options open the help centre's web pages. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void optionsOpenTheHelpCentrePages() {
        Activity page = Robolectric.buildActivity(CustomerServiceActivity_.class).setup().get();

        page.findViewById(R.id.customer_service_first_option).performClick();
        Uri help = opened(page);
        page.findViewById(R.id.customer_service_second_option).performClick();
        Uri feedback = opened(page);

        assertEquals(ApiUrls.HelpCenterUrls.helpCenterHost, help.getHost());
        assertEquals("/account", help.getPath());
        assertEquals("false", help.getQueryParameter("from_login"));
        assertEquals(ApiUrls.HelpCenterUrls.helpCenterHost, feedback.getHost());
        assertEquals("/feedback", feedback.getPath());
    }

    private static Uri opened(Activity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebPageActivity2_.class.getName(), next.getComponent().getClassName());
        return Uri.parse(next.getStringExtra("url"));
    }
}
