package com.dalveren.app.ui.base;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.dalveren.app.ui.actionbar.ActionBar.ActionBarController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen whose action bar is an overlay draws the bar over its content. */
@RunWith(RobolectricTestRunner.class)
public class BaseActionViewTest {

    @Test
    public void overlayBarLiesOverTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActionView screen = new BaseActionView(activity) {
            @Override
            public void customizeActionBar(ActionBarController actionBarController) {
                actionBarController.setBackgroundType(1);
            }

            @Override
            public boolean hasDrawer() {
                return false;
            }
        };
        screen.setContentView(new View(activity));

        // The last child of the container is drawn last, on top.
        assertSame(screen.getActionBar(), screen.getShadowContainer().getChildAt(screen.getShadowContainer().getChildCount() - 1));
    }
}
