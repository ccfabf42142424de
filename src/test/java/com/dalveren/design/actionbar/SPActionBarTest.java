package com.dalveren.design.actionbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPActionBarTest {

    @Test
    public void subclassIsCreatedAndTakesLayoutParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SPActionBar bar = new SPActionBar(activity) { };
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 50);
        bar.setLayoutParams(params);

        assertEquals(params, bar.getLayoutParams());
    }
}
