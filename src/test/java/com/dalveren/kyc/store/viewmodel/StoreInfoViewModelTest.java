package com.dalveren.kyc.store.viewmodel;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.kyc.model.StoreProfile;
import com.google.gson.Gson;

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

    @Test
    public void rejectReasonsOfTheReviewReachTheStorePage() {
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider()
                .save("onBoarding_detail_request_key", "onboarding_42", true);
        // The review rejected the store phone: data type 1 is the store info, field 3 its phone.
        KycDataStore.INSTANCE.saveRejectInfos(new Gson().fromJson("{\"pbData\":[{\"data_type\":1,"
                + "\"field_id\":3,\"reject_reason\":\"Wrong number\",\"reject_source\":1}]}", RejectInfoModel.class));

        StoreInfoViewModel model = new StoreInfoViewModel();
        model.loadStoreInfo();

        assertEquals("Wrong number", model.getAuditFields().getValue().get(0).getRejectReason());
    }
}
