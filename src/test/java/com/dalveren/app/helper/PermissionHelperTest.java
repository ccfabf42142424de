package com.dalveren.app.helper;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A permission rationale counts its waiting time in the largest whole unit, in words. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void durationReadsAsCountAndUnit() {
        // 3 days at the day level; one hour uses the singular word.
        assertEquals("3 days", PermissionHelper.formatDuration(TimeUnit.DAYS.toMillis(3), 2));
        assertEquals("1 hour", PermissionHelper.formatDuration(TimeUnit.HOURS.toMillis(1), 0));
        // Day counts are capped at 30 at the day level.
        assertEquals("30 days", PermissionHelper.formatDuration(TimeUnit.DAYS.toMillis(45), 2));
    }
}
