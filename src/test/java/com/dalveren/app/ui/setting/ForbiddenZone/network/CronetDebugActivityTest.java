package com.dalveren.app.ui.setting.ForbiddenZone.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.dalveren.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The network debug page: its switch is stored at once, and Save stores the edited data text. */
@RunWith(RobolectricTestRunner.class)
public class CronetDebugActivityTest {

    @Test
    public void switchAndSavedDataAreStored() {
        CronetDebugActivity activity = Robolectric.buildActivity(CronetDebugActivity.class).setup().get();

        ((CompoundButton) activity.findViewById(R.id.switchButton)).performClick();
        ((EditText) activity.findViewById(R.id.editText)).setText("{\"hosts\":[]}");
        activity.findViewById(R.id.saveButton).performClick();

        assertTrue(DebugPrefs.INSTANCE.isEnable());
        assertEquals("{\"hosts\":[]}", DebugPrefs.INSTANCE.getData());
    }
}
