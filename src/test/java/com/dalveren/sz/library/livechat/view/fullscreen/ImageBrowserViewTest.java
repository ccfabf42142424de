package com.dalveren.sz.library.livechat.view.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.dalveren.app.R;
import com.dalveren.sz.library.livechat.view.fullscreen.data.MediaData;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen browser pages through the list it is given and marks the shown page's dot. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserViewTest {

    private static ImageBrowserView open(Activity activity, int index) {
        ImageBrowserView view = new ImageBrowserView(activity, index,
                Arrays.asList(MediaData.image("a.png"), MediaData.image("b.png"), MediaData.image("c.png")));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void opensOnTheChosenPageOfTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GImageBrowserView browser = open(activity, 1).findViewById(R.id.imageBrowser);

        assertEquals(3, browser.pager.getAdapter().getCount());
        assertEquals(1, browser.pager.getCurrentItem());
    }

    @Test
    public void swipeMarksTheShownPagesDot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBrowserView view = open(activity, 0);
        GImageBrowserView browser = view.findViewById(R.id.imageBrowser);

        browser.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        PageIndicatorView indicator = view.findViewById(R.id.pageIndicator);
        assertEquals(0x80FFFFFF, dotColor(indicator, 0));
        assertEquals(0xFFFFFFFF, dotColor(indicator, 1));
    }

    private static int dotColor(PageIndicatorView indicator, int index) {
        return ((GradientDrawable) indicator.getChildAt(index).getBackground()).getColor().getDefaultColor();
    }
}
