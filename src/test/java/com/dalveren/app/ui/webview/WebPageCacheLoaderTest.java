package com.dalveren.app.ui.webview;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A cache job that throws leaves the worker running, so the jobs queued after it still run. */
@RunWith(RobolectricTestRunner.class)
public class WebPageCacheLoaderTest {

    @Test
    public void jobAfterAThrowingJobStillRuns() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        WebPageCacheLoader.enqueue(new WebPageCacheLoader("https://localhost/a.js", "ua", null, null) {
            @Override
            public void run() {
                throw new NullPointerException("no page view");
            }
        });
        WebPageCacheLoader.enqueue(new WebPageCacheLoader("https://localhost/b.js", "ua", null, null) {
            @Override
            public void run() {
                ran.countDown();
            }
        });

        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
