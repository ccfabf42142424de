package com.dalveren.app.ui.setting.ForbiddenZone.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.ui.setting.cell.SettingCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forbidden zone's performance page: tapping "Disable images" ticks the row and stores the setting. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceActivityTest {

    @Test
    public void disableImagesRowTogglesAndIsStored() {
        Activity forbiddenZone = Robolectric.buildActivity(Activity.class).setup().get();
        PerformanceActivity_.createBuilder(forbiddenZone).start();
        Activity page = Robolectric.buildActivity(PerformanceActivity_.class,
                shadowOf(forbiddenZone).getNextStartedActivity()).setup().get();
        ForbiddenZoneStore store = ShopeeApplication.get().getComponent().forbiddenZoneStore();
        SettingCellView row = page.findViewById(R.id.disableImages);
        assertFalse(store.isImagesDisabled());
        assertEquals("Disable images", row.titleView.getText().toString());

        row.performClick();

        assertTrue(row.isChecked());
        assertTrue(store.isImagesDisabled());
    }
}
