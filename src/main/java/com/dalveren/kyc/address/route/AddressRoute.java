/*
 * Handles the ADDRESS_PAGE route by reading an address object and a source tag from the route JSON
 * and opening the address screen that matches the source. Parsing errors are logged and leave the
 * address null or the source empty; an unknown or empty source only shows a "not support" toast.
 */
package com.dalveren.kyc.address.route;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.util.ToastHelper;
import com.dalveren.kyc.address.ui.EditStoreAddressInfoActivity;
import com.dalveren.kyc.address.ui.KTPAddressInfoActivity;
import com.dalveren.kyc.address.ui.MerchantAddressInfoActivity;
import com.dalveren.kyc.address.ui.StoreAddressInfoActivity;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;
import com.dalveren.react.sdk.util.GsonUtil;

public class AddressRoute extends BaseRoute {

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute urlRoute, JsonObject jsonObject, boolean b, boolean b1) {
        super.doHijackedNavigation(activity, urlRoute, jsonObject, b, b1);
        AddressViewData address = null;
        String source = "";
        // Address is parsed before source, so if the address parse throws, source stays empty and
        // the default branch is taken.
        try {
            JsonElement addressJson = jsonObject.get("address");
            address = GsonUtil.GSON.fromJson(addressJson, AddressViewData.class);
            source = jsonObject.get("source").getAsString();
        } catch (Throwable t) {
            LogUtil.logException("AddressRoute", t);
        }

        switch (source){
            // Store editing also needs request_id and store_id as longs; if either is missing or
            // not numeric, a toast is shown and nothing opens.
            case "EDIT_STORE":
                try {
                    long requestId = jsonObject.get("request_id").getAsLong();
                    long storeId = jsonObject.get("store_id").getAsLong();
                    EditStoreAddressInfoActivity.Companion.start(activity, address, requestId, storeId);
                }catch (Throwable t) {
                    ToastHelper.showToastOrDefault("not support");
                    LogUtil.logException("AddressRoute", t);
                }
                break;
            case "ID_VERIFICATION":
                // The address may be null here when parsing failed; the screen receives it as is.
                KTPAddressInfoActivity.start(activity, address);
                break;
            case "MERCHANT_INFO":
                MerchantAddressInfoActivity.start(activity, address);
                break;
            case "STORE_INFO":
                StoreAddressInfoActivity.start(activity, address);
                break;
            default:
                ToastHelper.showToastOrDefault("not support");
        }
    }

    @Override
    public Class<? extends Activity> getActivity() {
        // No fixed target activity; the screen depends on source and is started in
        // doHijackedNavigation.
        return null;
    }

    @Override
    public PathMatcher getPath() {
        return new ExactPathMatcher("ADDRESS_PAGE");
    }

    @Override
    public boolean isHijacked() {
        return true;
    }
}
