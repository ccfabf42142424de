package com.dalveren.kyc.store.viewmodel;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.StoreProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store info step of the onboarding: what the seller typed is kept in the onboarding data,
 * the phone with the country code, without losing what the store already held.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoViewModelTest {

    @Test
    public void typedStoreInfoIsKeptForTheOnboarding() {
        // The onboarding page names the key that holds this seller's onboarding data.
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider()
                .save("onBoarding_detail_request_key", "onboarding_42", true);
        StoreProfile before = new StoreProfile();
        before.setPostalCode("10110");
        KycDataStore.INSTANCE.saveStoreInfo(before);

        new StoreInfoViewModel().saveStoreInfoFields("812345678", "sari@mail.id", "Warung Sari", "Sari", "", "");

        StoreProfile kept = KycDataStore.INSTANCE.getStoreInfo();
        assertEquals("62812345678", kept.getPhone());
        assertEquals("sari@mail.id", kept.getEmail());
        assertEquals("Warung Sari", kept.getFullName());
        assertEquals("Sari", kept.getShortName());
        assertEquals("10110", kept.getPostalCode());
    }
}
