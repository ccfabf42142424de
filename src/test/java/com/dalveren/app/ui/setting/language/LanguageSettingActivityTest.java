package com.dalveren.app.ui.setting.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.helper.LanguageHelper;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Choosing another app language in the settings and tapping Done keeps it and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    private static LanguageSettingLayout find(View view) {
        if (view instanceof LanguageSettingLayout) {
            return (LanguageSettingLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LanguageSettingLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chosenLanguageIsKeptOnDone() {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity_.class).setup().get();
        LanguageSettingLayout list = find(activity.getWindow().getDecorView());
        String before = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        View other = null;
        for (View cell : list.languageCells) {
            if (!LanguageHelper.toLanguageTag((Integer) cell.getTag()).equals(before)) {
                other = cell;
            }
        }
        other.performClick();
        EventBus.post("ACTION_BAR_DONE", new EventData("ACTION_BAR_DONE"), EventBus.BusType.UI_BUS);
        ShadowLooper.idleMainLooper();

        String after = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        assertNotEquals(before, after);
        assertEquals(LanguageHelper.toLanguageTag((Integer) other.getTag()), after);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyingTheLanguageHidesTheLoadingOverlay() {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity_.class).setup().get();
        LanguageSettingLayout list = find(activity.getWindow().getDecorView());
        list.progressHelper.show();
        ShadowLooper.idleMainLooper();
        assertFalse(list.progressHelper.hidden);

        list.presenter.applyLanguage();
        ShadowLooper.idleMainLooper();

        assertTrue(list.progressHelper.hidden);
        assertEquals(View.GONE, list.progressHelper.view.getVisibility());
    }
}
