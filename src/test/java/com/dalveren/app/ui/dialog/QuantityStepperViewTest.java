package com.dalveren.app.ui.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quantity stepper's title shows the limit its caller gives it after inflation. */
@RunWith(RobolectricTestRunner.class)
public class QuantityStepperViewTest {

    @Test
    public void titleShowsTheLimitSetAfterInflation() {
        QuantityManageView2_ stepper = new QuantityManageView2_(RuntimeEnvironment.getApplication(), null);
        stepper.onFinishInflate();

        stepper.setMaxQuantity(5);

        assertEquals("Quantity limit: 5", stepper.titleView.getText().toString());
    }
}
