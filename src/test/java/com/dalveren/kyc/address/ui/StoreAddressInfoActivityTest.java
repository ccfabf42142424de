package com.dalveren.kyc.address.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.databinding.IncludeAddressInfoCommonViewBinding;
import com.dalveren.kyc.model.config.KycConfigStore;
import com.dalveren.kyc.util.AddressCache;
import com.dalveren.navigator.NavigationPath;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The store address page, opened by its route, walks the address cascade level by level. */
@RunWith(RobolectricTestRunner.class)
public class StoreAddressInfoActivityTest {

    private static String rows(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(KycIds.cascade_text);
            names.append(i == 0 ? "" : ",").append(row.getText());
        }
        return names.toString();
    }

    private static void pick(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addressPageOpensWithItsCascade() {
        KycConfigStore.INSTANCE.saveAddressConfigModel(JsonParser.parseString("{\"addr_info_list\":["
                + "{\"address_id\":11,\"address_level\":1,\"local_name\":\"Jakarta\",\"child_address_list\":["
                + "{\"address_id\":1101,\"address_level\":2,\"parent_id\":11,\"local_name\":\"Jakarta Selatan\",\"child_address_list\":["
                + "{\"address_id\":110101,\"address_level\":3,\"parent_id\":1101,\"local_name\":\"Kebayoran\",\"postal_code\":[\"12110\",\"12120\"]}]}]},"
                + "{\"address_id\":12,\"address_level\":1,\"local_name\":\"Bali\"}]}"));
        AddressCache.reload();

        Activity storeInfo = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator()
                .push(storeInfo, NavigationPath.fromRoute("/native/ADDRESS_PAGE?source=STORE_INFO"));
        Intent opened = shadowOf(storeInfo).getNextStartedActivity();
        StoreAddressInfoActivity page = Robolectric.buildActivity(StoreAddressInfoActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        IncludeAddressInfoCommonViewBinding cascade = page.commonViewBinding;

        assertEquals("Select province", cascade.footerText.getText().toString());
        assertEquals("Jakarta,Bali", rows(cascade.recyclerView));
        pick(cascade.recyclerView, 0);
        assertEquals("Select city", cascade.footerText.getText().toString());
        assertEquals("Jakarta Selatan", rows(cascade.recyclerView));
        pick(cascade.recyclerView, 0);
        assertEquals("Kebayoran", rows(cascade.recyclerView));
        pick(cascade.recyclerView, 0);
        assertEquals("Select postal code", cascade.footerText.getText().toString());
        assertEquals("12110,12120", rows(cascade.recyclerView));
        pick(cascade.recyclerView, 1);

        // The cascade is complete: the list gives way to the detail and the manual address.
        assertEquals(View.GONE, cascade.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, cascade.inputAddon1.getVisibility());
        assertEquals(View.VISIBLE, page.binding.etManualAddress.getVisibility());
        assertEquals(110101, page.addressViewData.level3Address.code);
        assertEquals("12120", page.addressViewData.postalCode);
    }

    @Test
    public void typedPostalCodeSurvivesRecreation() {
        KycConfigStore.INSTANCE.saveAddressConfigModel(JsonParser.parseString("{\"addr_info_list\":["
                + "{\"address_id\":12,\"address_level\":1,\"local_name\":\"Bali\",\"child_address_list\":["
                + "{\"address_id\":1201,\"address_level\":2,\"parent_id\":12,\"local_name\":\"Denpasar\",\"child_address_list\":["
                + "{\"address_id\":120101,\"address_level\":3,\"parent_id\":1201,\"local_name\":\"Kuta\"}]}]}]}"));
        AddressCache.reload();

        Activity storeInfo = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator()
                .push(storeInfo, NavigationPath.fromRoute("/native/ADDRESS_PAGE?source=STORE_INFO"));
        ActivityController<StoreAddressInfoActivity> controller = Robolectric.buildActivity(
                StoreAddressInfoActivity.class, shadowOf(storeInfo).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        IncludeAddressInfoCommonViewBinding cascade = controller.get().commonViewBinding;
        pick(cascade.recyclerView, 0);
        pick(cascade.recyclerView, 0);
        pick(cascade.recyclerView, 0);

        // No level offers postal codes, so the code is typed.
        assertEquals(View.VISIBLE, cascade.inputAddon2.getVisibility());
        cascade.inputAddon2.getEditTextView().setText("80361");
        cascade.inputAddon2.getEditTextView().onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();

        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals("80361", controller.get().addressViewData.postalCode);
    }
}
