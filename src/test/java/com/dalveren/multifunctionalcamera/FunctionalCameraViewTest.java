package com.dalveren.multifunctionalcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalveren.app.R;
import com.otaliastudios.cameraview.size.SizeSelectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera view reads its function from the layout's attribute, through AttrIds. */
@RunWith(RobolectricTestRunner.class)
public class FunctionalCameraViewTest {

    @Test
    public void functionTypeFromTheLayoutSelectsTheUseCase() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FunctionalCameraView video = new FunctionalCameraView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.functionType, "2").build());
        FunctionalCameraView plain = new FunctionalCameraView(activity,
                Robolectric.buildAttributeSet().build());

        assertNotNull(video.getState()); // type 2 records video
        assertNull(plain.getState());
    }

    @Test
    public void zoomChangeInTheConfigIsApplied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionalCameraView view = new FunctionalCameraView(activity,
                Robolectric.buildAttributeSet().build());
        CameraSettings settings = new CameraSettings();
        settings.setSnapshotSize(SizeSelectors.biggest());
        view.setConfig(settings);

        CameraSettings zoomed = view.getCopiedConfig();
        zoomed.setZoom(0.5f);

        assertTrue(view.setConfig(zoomed));
        assertEquals(0.5f, view.getCopiedConfig().getZoom(), 0f);
    }
}
