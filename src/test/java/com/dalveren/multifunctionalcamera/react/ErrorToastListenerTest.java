package com.dalveren.multifunctionalcamera.react;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.otaliastudios.cameraview.CameraException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A camera error on the React camera view tells the user in a toast, through the numbered string. */
@RunWith(RobolectricTestRunner.class)
public class ErrorToastListenerTest {

    @Test
    public void cameraErrorShowsAToast() {
        Context app = RuntimeEnvironment.getApplication();
        ThemedReactContext context = new ThemedReactContext(new ReactApplicationContext(app), app);

        new ErrorToastListener(context).onCameraError(
                new CameraException(new RuntimeException("camera lost"), CameraException.REASON_UNKNOWN));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The camera stopped working. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
