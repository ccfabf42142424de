package com.dalveren.app.ui.home.noticheck;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.Info;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification-check prompt's impressions go under the same section as its clicks. */
@RunWith(RobolectricTestRunner.class)
public class NotiCheckHelperTest {

    @Test
    public void eachShowingIsTrackedUnderItsOwnPopupSection() {
        List<String> sections = new ArrayList<>();
        PageTracker tracker = new PageTracker("home", "home") {
            @Override
            public void trackImpression(Info.InfoBuilder infoBuilder) {
                sections.add(infoBuilder.build().getPageSection());
            }
        };

        NotiCheckHelper.trackPopupShown(tracker, 0);
        NotiCheckHelper.trackPopupShown(tracker, 1);

        assertEquals(Arrays.asList("check_system_popup", "check_system_later_popup"), sections);
    }
}
