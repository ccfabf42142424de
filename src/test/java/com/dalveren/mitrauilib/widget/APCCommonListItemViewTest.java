package com.dalveren.mitrauilib.widget;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APCCommonListItemViewTest {

    @Test
    public void subclassIsCreatedOnTheGivenContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        APCCommonListItemView view = new APCCommonListItemView(activity) { };

        assertSame(activity, view.getContext());
    }
}
