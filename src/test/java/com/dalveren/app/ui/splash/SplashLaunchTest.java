package com.dalveren.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalveren.app.ui.tutorial.TutorialActivity;
import com.dalveren.app.ui.tutorial.TutorialPageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A first start: once the start tasks finish, the splash shows the tutorial; closing the
 * tutorial brings the splash back, which routes to the login page (/n/LOGIN).
 * The start tasks run once per process (TaskScheduler refuses a second run), so the pom runs this
 * class in a JVM of its own (execution start-test), where its Application is the first.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {

    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static TutorialPageView shownPage(View view) {
        if (view instanceof TutorialPageView
                && ((TutorialPageView) view).actionButton.getVisibility() == View.VISIBLE) {
            return (TutorialPageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TutorialPageView found = shownPage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstStartGoesThroughTheTutorialToLogin() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent tutorialIntent = nextStarted();
        assertNotNull("the splash starts the tutorial", tutorialIntent);
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        TutorialPageView page = shownPage(tutorial.getWindow().getDecorView());
        assertNotNull("the last tutorial page shows its button", page);
        splash.pause();
        page.actionButton.performClick();
        assertTrue(tutorial.isFinishing());

        splash.resume();
        Intent login = nextStarted();
        assertNotNull("the splash routes on once the tutorial was seen", login);
        assertEquals("/n/LOGIN", login.getStringExtra("APPRL_STR"));
    }
}
