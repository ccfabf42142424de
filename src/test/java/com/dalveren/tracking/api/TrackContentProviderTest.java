package com.dalveren.tracking.api;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackContentProviderTest {

    @Test
    public void clearReachesTheTrackerOfItsId() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TrackContentProvider.class,
                context.getPackageName() + ".TrackContentProvider");
        InternalTrackRegistry.appContext = context;

        new ProviderTrackAPI(context, "orders").clear();

        assertTrue(InternalTrackRegistry.trackInstances.containsKey("orders"));
    }
}
