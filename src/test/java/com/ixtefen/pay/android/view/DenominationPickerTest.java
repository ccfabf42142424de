package com.ixtefen.pay.android.view;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ixtefen.pay.android.data.VirtualCurrency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The picker closes cleanly when the app set no listener for it. */
@RunWith(RobolectricTestRunner.class)
public class DenominationPickerTest {

    @Test
    public void closingWithNoListenerDismissesThePicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DenominationPicker.setListener(null);
        DenominationPicker.show(activity, new ArrayList<>(), new VirtualCurrency("Gems"));
        DenominationPicker.showAt(activity.findViewById(android.R.id.content));

        DenominationPicker.dialog.setShowing(true);

        assertNull(DenominationPicker.dialog.popupHelper.popup);
    }
}
