package com.dalveren.app.ui.actionbox2.item;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification row built by its factory holds its layout once. */
@RunWith(RobolectricTestRunner.class)
public class ActionItemViewTest {

    @Test
    public void rowFromTheFactoryHoldsOneCopyOfItsLayout() {
        ActionItemView row = ActionItemView_.create(RuntimeEnvironment.getApplication());

        assertEquals(1, row.getChildCount());
    }
}
