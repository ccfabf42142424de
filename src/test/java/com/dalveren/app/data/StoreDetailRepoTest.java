package com.dalveren.app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalveren.core.net.CommonHttpListener;

import mis_partner.AppParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The store detail request: once it has ended, the home screen may ask for the store detail again. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailRepoTest {

    @Test
    public void fetchingEndsWithTheRequest() throws Exception {
        boolean[] finished = {false};
        StoreDetailRepo.requestStoreDetail(new CommonHttpListener<AppParam.GetStoreDetailResp.Data>() {
            @Override
            public void onBusinessError(int code, String message) {
            }

            @Override
            public void onRequestFinished() {
                finished[0] = true;
            }
        });
        // No store server runs here, so the request ends in an error, on the client's own thread
        // and maybe before the call above returns.
        for (int i = 0; i < 200 && !finished[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(finished[0]);
        assertFalse(StoreDetailRepo.isFetching());
    }
}
