package com.dalveren.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.app.R;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking product photos: no more than the allowed number can be ticked, and the ticked ones are returned. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void picksUpToTheLimitAndReturnsThePickedPhotos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra(GalleryActivity.EXTRA_MAX_IMAGES, 2);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        GalleryView gallery = activity.findViewById(R.id.gallery_view);

        assertTrue(gallery.presenter.onItemCheckedChange(GalleryItemInfo.newGalleryImage("/sdcard/a.jpg", 10, 10), true));
        assertTrue(gallery.presenter.onItemCheckedChange(GalleryItemInfo.newGalleryImage("/sdcard/b.jpg", 10, 10), true));
        assertFalse(gallery.presenter.onItemCheckedChange(GalleryItemInfo.newGalleryImage("/sdcard/c.jpg", 10, 10), true));
        assertEquals("2/2", gallery.countText.getText().toString());

        gallery.confirmSelection();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String[] picked = shadowOf(activity).getResultIntent().getStringArrayListExtra("imageList").toArray(new String[0]);
        Arrays.sort(picked);
        assertEquals("[file:///sdcard/a.jpg, file:///sdcard/b.jpg]", Arrays.toString(picked));
    }

    @Test
    public void tapOnAPhotoWhenSeveralMayBePickedKeepsThePickerOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra(GalleryActivity.EXTRA_MAX_IMAGES, 2);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        GalleryView gallery = activity.findViewById(R.id.gallery_view);

        gallery.onItemClick(new ArrayList<>(), 0, new GalleryData("/sdcard/a.jpg", false, 10, 10));

        assertFalse(activity.isFinishing());
    }
}
