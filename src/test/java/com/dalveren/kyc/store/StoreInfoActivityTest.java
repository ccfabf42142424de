package com.dalveren.kyc.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.StoreProfile;
import com.dalveren.kyc.model.config.KycConfigStore;
import com.dalveren.kyc.util.AddressCache;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.widget.CompositeEditTextAddon;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The store info step of the onboarding, filled in on its screen and submitted there. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest {

    /** Typing into a field; the field before it loses focus, which hands its text to the page. */
    private static void type(CompositeEditTextAddon field, String text) {
        EditText input = field.getEditText();
        input.requestFocus();
        input.setText(text);
    }

    @Test
    public void filledFormIsSubmittedFromTheScreen() {
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider()
                .save("onBoarding_detail_request_key", "onboarding_7", true);
        // The address tree from the config service, and the address and photo already chosen on their pages.
        KycConfigStore.INSTANCE.saveAddressConfigModel(JsonParser.parseString("{\"addr_info_list\":[{\"address_id\":11,"
                + "\"address_level\":1,\"local_name\":\"Jakarta\",\"child_address_list\":[{\"address_id\":1101,\"address_level\":2,"
                + "\"parent_id\":11,\"local_name\":\"Jakarta Selatan\",\"child_address_list\":[{\"address_id\":110101,"
                + "\"address_level\":3,\"parent_id\":1101,\"local_name\":\"Kebayoran\",\"postal_code\":[\"12110\"]}]}]}]}"));
        AddressCache.reload();
        StoreProfile chosen = new StoreProfile();
        chosen.setStateId(11);
        chosen.setCityId(1101);
        chosen.setDistrictId(110101);
        chosen.setPostalCode("12110");
        chosen.setDetailAddr("Jl. Melati 5");
        chosen.setLatitude("-6.24");
        chosen.setLongitude("106.79");
        chosen.setStorePhoto("https://img.local/shop.jpg");
        KycDataStore.INSTANCE.saveStoreInfo(chosen);

        Activity onboarding = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator()
                .push(onboarding, NavigationPath.fromRoute("/native/ONBOARDING_STORE_INFO"));
        Intent opened = shadowOf(onboarding).getNextStartedActivity();
        StoreInfoActivity page = Robolectric.buildActivity(StoreInfoActivity.class, opened).setup().get();
        assertEquals("Store information", page.actionBar().getTitleText().getText().toString());
        assertFalse(page.binding.bottomButton.isEnabled());

        type(page.binding.inputAddon1, "812345678");
        type(page.binding.inputAddon4, "sari@mail.id");
        type(page.binding.inputAddon5, "Warung Sari");
        type(page.binding.inputAddon7, "Sari");
        page.binding.inputAddon1.getEditText().requestFocus();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.binding.bottomButton.isEnabled());
        page.binding.bottomButton.performClick();
        ShadowLooper.idleMainLooper();

        StoreProfile submitted = KycDataStore.INSTANCE.getStoreInfo();
        assertEquals("62812345678", submitted.getPhone());
        assertEquals("sari@mail.id", submitted.getEmail());
        assertEquals("Warung Sari", submitted.getFullName());
        assertEquals("Sari", submitted.getShortName());
        assertEquals(110101, submitted.getDistrictId());
        assertEquals("Jl. Melati 5", submitted.getDetailAddr());
        assertEquals("https://img.local/shop.jpg", submitted.getStorePhoto());
    }
}
