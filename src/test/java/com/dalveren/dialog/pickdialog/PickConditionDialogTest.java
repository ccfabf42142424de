package com.dalveren.dialog.pickdialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickConditionDialogTest {

    @Test
    public void subclassIsCreatedAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PickConditionDialog dialog = new PickConditionDialog(activity) { };
        dialog.show();

        assertTrue(dialog.isShowing());
    }
}
