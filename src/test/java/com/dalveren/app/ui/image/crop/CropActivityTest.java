package com.dalveren.app.ui.image.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** A PNG handed to the crop page as its caller does (a file:// address) shows, and Confirm returns the cropped picture. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void pngIsShownCroppedAndReturned() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CropActivity_.intent(caller).imageUri(Uri.fromFile(png).toString()).arWidth(1).arHeight(1)
                .compressWidth(-1).compressHeight(-1).startForResult(304);
        Intent opened = shadowOf(caller).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity_.class, opened).setup().get();
        waitFor(() -> crop.cropView.cropImageView.getImageView().getDrawable() != null);

        crop.cropView.confirmView.performClick();
        waitFor(crop::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("image");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, bounds);
        assertTrue(bounds.outWidth > 0);
        assertEquals("a 1:1 crop", bounds.outWidth, bounds.outHeight);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
