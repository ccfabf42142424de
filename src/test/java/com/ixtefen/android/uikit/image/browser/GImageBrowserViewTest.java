package com.ixtefen.android.uikit.image.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A swipe hides the page left behind and shows the page swiped to. */
@RunWith(RobolectricTestRunner.class)
public class GImageBrowserViewTest {

    @Test
    public void swipeShowsTheNewPage() {
        List<String> calls = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GImageBrowserView browser = new GImageBrowserView(activity);
        browser.setAdapter(new GImageBrowserView.ItemProvider() {
            public void loadData() {}
            public int getCount() { return 2; }
            public View getImageView(Context context, int index) { return new View(context); }
            public View getOverlayView(Context context, int index) { return null; }
            public void onViewDestroy(View imageView, View overlayView, int index) {}
            public void onViewHide(View imageView, View overlayView, int index) { calls.add("hide " + index); }
            public void onViewShow(View imageView, View overlayView, int index) { calls.add("show " + index); }
        });
        browser.refresh();
        activity.setContentView(browser);
        shadowOf(Looper.getMainLooper()).idle();

        browser.pager.setCurrentItem(1, false);

        assertEquals(Arrays.asList("hide 0", "show 1"), calls);
    }
}
