package com.dalveren.sz.mediasdk.effects.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The edit page's effect item opens the effects page on the album media's job, with its effect picker and tip shown. */
@RunWith(RobolectricTestRunner.class)
public class SSZMultipleEffectActivityTest {

    @Test
    public void effectsPageOpensOnTheEditJobWithItsPicker() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.jpg");
        ImageIO.write(new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB), "jpg", image);
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        config.getMultipleVideoConfig().setSupportMultipleVideo(true);
        SSZMediaManager.getInstance().createMediaJob(config);
        ArrayList<SSZLocalMedia> picked = new ArrayList<>();
        // A 3 s clip: the effects page closes on a job with no chosen range.
        picked.add(new SSZLocalMedia(image.getPath(), 3000L, "image/jpeg", "image/jpeg", 720, 1280));
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMultipleEditActivity.Launcher.startFromAlbum(album, picked, config, null, "SSZNewMediaFragment");
        assertEquals(SSZMultipleEditActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());

        // The edit page's bridge starts the effects page this way for its effect item.
        SSZMultipleEffectActivity.Companion.startForMultiVideo(album, config, 0);
        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(SSZMultipleEffectActivity.class.getName(), started.getComponent().getClassName());
        SSZMultipleEffectActivity page = Robolectric.buildActivity(SSZMultipleEffectActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.effect_select_view).getVisibility());
        TextView tip = page.findViewById(ViewIds.effect_second_text);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.media_sdk_effect_select_tip), tip.getText().toString());
    }
}
