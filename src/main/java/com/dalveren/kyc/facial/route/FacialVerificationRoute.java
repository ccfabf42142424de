/*
 * Handles the ONBOARDING_FACE_VERIFICATION route by taking over navigation instead of naming a
 * fixed activity. It reads source, store_id and merchant_id from the route params. A source of 1
 * opens the bank-edit facial screen with those ids; any other source opens the general facial
 * verification screen.
 */
package com.dalveren.kyc.facial.route;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.dalveren.kyc.facial.FacialVerificationActivity;
import com.dalveren.kyc.facial.editbank.EditBankFacialVerificationActivity;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

public class FacialVerificationRoute extends BaseRoute {

    @Override
    public PathMatcher getPath() {
        return new ExactPathMatcher("ONBOARDING_FACE_VERIFICATION");
    }

    @Override
    public Class<? extends Activity> getActivity() {
        // No target class is given because isHijacked returns true and doHijackedNavigation picks
        // the screen itself.
        return null;
    }

    @Override
    public boolean isHijacked() {
        return true;
    }

    @Override
    public void doHijackedNavigation(
            Activity context,
            UrlRoute url,
            JsonObject params,
            boolean forceLogin,
            boolean checkError) {
        super.doHijackedNavigation(context, url, params, forceLogin, checkError);
        long merchantId = 0;
        long storeId = 0;
        int source = 0;
        // The fields are read in order, and the first missing or non-numeric one throws, leaving
        // it and the fields after it at 0. For example, params without store_id keep the parsed
        // source while storeId and merchantId both stay 0.
        try {
            source = params.get("source").getAsInt();
            storeId = params.get("store_id").getAsLong();
            merchantId = params.get("merchant_id").getAsLong();
        } catch (Throwable e) {
            LogUtil.logException("FacialRoute", e);
        }

        LogUtil.info("FacialRoute", "sourcePage = " + source);
        // Any failure to read source leaves it at 0, which sends the user to the general flow.
        if (source != 1) {
            FacialVerificationActivity.launch(context);
        } else {
            EditBankFacialVerificationActivity.start(context, merchantId, storeId);
        }

    }
}
