package com.dalveren.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalveren.sharing.model.ShareResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** A share request in JSON, as the React share module hands it on, reaches the chosen app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharingTest {

    /** Held here: Sharing keeps its listener only weakly. */
    private final BlockingQueue<ShareResult> results = new ArrayBlockingQueue<>(2);
    private final ShareListener listener = results::add;

    private static Sharing sharing(Activity activity) {
        return new Sharing(new FileDownloadConfig(
                activity.getFilesDir() + "/share", activity.getPackageName() + ".fileprovider"));
    }

    @Test
    public void sharesTextBySmsAndRejectsEmptyText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sharing sharing = sharing(activity);

        sharing.shareJsonStringAsync(activity, "sms", "{\"text\":\"Order 42 is on its way\"}", listener);
        assertEquals(0, results.poll(10, TimeUnit.SECONDS).getErrorCode());
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Order 42 is on its way", sms.getStringExtra("sms_body"));

        sharing.shareJsonStringAsync(activity, "sms", "{\"text\":\"\"}", listener);
        assertEquals(1, results.poll(10, TimeUnit.SECONDS).getErrorCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharesTextToZaloWhenUrlIsEmpty() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName zalo = new ComponentName("com.zing.zalo", "com.zing.zalo.ShareActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(zalo);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(zalo,
                new IntentFilter(Intent.ACTION_SEND));
        Sharing sharing = sharing(activity);

        sharing.shareJsonStringAsync(activity, "zaloMessage", "{\"url\":\"\",\"text\":\"New stock in\"}", listener);
        assertEquals(0, results.poll(10, TimeUnit.SECONDS).getErrorCode());
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zing.zalo", send.getPackage());
        assertEquals("New stock in", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportsNotAvailableWhenTheAppIsNotInstalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sharing sharing = sharing(activity);

        sharing.shareJsonStringAsync(activity, "whatsapp", "{\"text\":\"New stock in\"}", listener);
        assertEquals(2, results.poll(10, TimeUnit.SECONDS).getErrorCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
