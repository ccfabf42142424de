package com.dalveren.design.edittext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomRobotoEditTextTest {

    @Test
    public void fieldWithoutIdSpansTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomRobotoEditText view = new CustomRobotoEditText(activity,
                Robolectric.buildAttributeSet().build());

        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 500, view.getMeasuredHeight());

        assertEquals(View.NO_ID, view.getId());
        assertEquals(500, view.getEditText().getWidth());
    }
}
