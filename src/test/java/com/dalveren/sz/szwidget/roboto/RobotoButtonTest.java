package com.dalveren.sz.szwidget.roboto;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RobotoButtonTest {

    @Test
    public void inflatesWithItsLayoutAttributes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Save").build();

        TextView button = (TextView) activity.getLayoutInflater()
                .createView(RobotoButton.class.getName(), null, attrs);

        assertEquals("Save", button.getText().toString());
    }
}
