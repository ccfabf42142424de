package com.dalveren.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gallery's preview of the picked photos: each page shows its tick and the count, and unticking drops the photo. */
@RunWith(RobolectricTestRunner.class)
public class GalleryBrowserActivityTest {

    @Test
    public void previewShowsTheCountAndUntickingDropsThePhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra(GalleryActivity.EXTRA_MAX_IMAGES, 3);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        GalleryView view = gallery.findViewById(R.id.gallery_view);
        view.presenter.onItemCheckedChange(GalleryItemInfo.newGalleryImage("/sdcard/a.jpg", 10, 10), true);
        view.openPreview();
        GalleryBrowserActivity preview = Robolectric.buildActivity(GalleryBrowserActivity_.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        View page = preview.findViewById(R.id.selectionCount);
        TextView count = (TextView) page;
        CheckBox tick = ((ViewGroup) page.getParent()).findViewById(R.id.checkBox);
        assertEquals("(1/3)", count.getText().toString());
        assertTrue(tick.isChecked());

        tick.performClick();

        assertEquals("(0/3)", count.getText().toString());
        preview.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(shadowOf(preview).getResultIntent().getParcelableArrayListExtra("imageList").isEmpty());
    }
}
