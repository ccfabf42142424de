package com.dalveren.biz_upgrade.appupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.BaseDialogFragment;

import mis_partner.AppParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A newer version opens the upgrade prompt: the force prompt with one button, else two. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeToastActivityTest {

    private static UpgradeToastActivity open(boolean force) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppParam.VersionInfo info = AppParam.VersionInfo.newBuilder().setId(7).setNewVersion("999.0.0")
                .setTitle("Faster orders").setIntroduction("Bug fixes").build();
        UpgradeToastActivity.start(from, info, force);
        Intent opened = shadowOf(from).getNextStartedActivity();
        UpgradeToastActivity toast =
                Robolectric.buildActivity(UpgradeToastActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return toast;
    }

    /** The prompt's texts, in the pinned text colour, and its icon. */
    private static View assertPrompt(UpgradeToastActivity toast) {
        BaseDialogFragment dialog =
                (BaseDialogFragment) toast.getSupportFragmentManager().findFragmentByTag("dialog");
        View view = dialog.getView();
        TextView title = view.findViewById(R.id.upgrade_title_text);
        assertEquals("Faster orders", title.getText().toString());
        assertEquals(Color.parseColor("#212121"), title.getCurrentTextColor());
        assertEquals("V999.0.0", ((TextView) view.findViewById(R.id.upgrade_subtitle_text)).getText().toString());
        assertEquals("Bug fixes", ((TextView) view.findViewById(R.id.upgrade_message_text)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.upgrade_icon_image).getVisibility());
        assertFalse(dialog.isCancelable());
        return view;
    }

    @Test
    public void forceUpgradeShowsOneButton() {
        UpgradeToastActivity toast = open(true);
        View view = assertPrompt(toast);
        Button update = view.findViewById(R.id.upgrade_single_button);
        assertFalse(update.getText().toString().isEmpty());
        assertTrue(update.hasOnClickListeners());
    }

    @Test
    public void recommendedUpgradeShowsTwoButtonsAndLaterCloses() {
        UpgradeToastActivity toast = open(false);
        View view = assertPrompt(toast);
        assertTrue(view.findViewById(R.id.upgrade_secondary_button).hasOnClickListeners());
        view.findViewById(R.id.upgrade_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toast.isFinishing());
    }
}
