package com.dalveren.app.pdpa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalveren.apc.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent page opens its dialog with the consent message and its one button. */
@RunWith(RobolectricTestRunner.class)
public class PdpaDialogActivityTest {

    @Test
    public void consentDialogShowsMessageAndButton() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PdpaDialogActivity.start(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        PdpaDialogActivity page = Robolectric.buildActivity(PdpaDialogActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View view = page.dialog.getView();
        TextView message = view.findViewById(R.id.tv_message);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dalveren.app.R.string.pdpa_dialog_message),
                message.getText().toString());
        TextView button = view.findViewById(R.id.btn_confirm);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dalveren.app.R.string.pdpa_dialog_button),
                button.getText().toString());
    }
}
