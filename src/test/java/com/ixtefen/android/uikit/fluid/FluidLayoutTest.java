package com.ixtefen.android.uikit.fluid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A taller child that wraps starts right under the row before it, and the rows after it follow. */
@RunWith(RobolectricTestRunner.class)
public class FluidLayoutTest {

    @Test
    public void wrappedTallChildStartsUnderThePreviousRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FluidLayout layout = new FluidLayout(activity, null);
        View tall = new View(activity);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(60, 10));
        layout.addView(tall, new ViewGroup.LayoutParams(60, 30));
        layout.addView(new View(activity), new ViewGroup.LayoutParams(60, 10));

        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        assertEquals(10, tall.getTop());
        assertEquals(50, layout.getMeasuredHeight());
    }
}
