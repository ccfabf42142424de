package com.dalveren.kyc.facial;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The facial verification step of the onboarding, submitted with its continue button. */
@RunWith(RobolectricTestRunner.class)
public class FacialVerificationViewModelTest {

    @Test
    public void submitShowsTheSpinnerWhileTheRequestRunsAndHidesItAfter() {
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider()
                .save("onBoarding_detail_request_key", "onboarding_42", true);
        FacialVerificationViewModel model = new FacialVerificationViewModel();
        List<Boolean> shown = new ArrayList<>();
        model.getSubmitLoading().observeForever(shown::add);

        model.goNextStep();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(true, false), shown);
    }
}
