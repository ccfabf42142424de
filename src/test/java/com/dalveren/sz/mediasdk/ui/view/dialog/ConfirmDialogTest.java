package com.dalveren.sz.mediasdk.ui.view.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dalveren.sz.mediasdk.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The discard question shows its title in the title view and its message in the message view. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void discardDialogPutsTitleAndMessageInTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog dialog = new ConfirmDialog().showDiscard(activity, null);

        TextView title = dialog.findViewById(ViewIds.titleText);
        TextView message = dialog.findViewById(ViewIds.messageText);
        assertEquals(activity.getText(R.string.mediasdk_ui_discard_title).toString(), title.getText().toString());
        assertEquals(activity.getText(R.string.mediasdk_ui_discard_message).toString(), message.getText().toString());
    }
}
