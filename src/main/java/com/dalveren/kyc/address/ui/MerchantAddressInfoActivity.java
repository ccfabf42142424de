/*
 * Merchant version of the address picker: it opens with a Parcelable address, runs the shared
 * cascade, takes a typed detail line and returns the record as JSON. The bottom submit button
 * appears only when the cascade completes and is hidden on restart or reset. Its enabled state
 * follows the view model's validity LiveData. Every edit of the detail field writes into
 * addressViewData and re-validates it.
 */
package com.dalveren.kyc.address.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.react.protocol.PopData;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.address.viewmodel.AddressViewModel;
import com.dalveren.kyc.databinding.ActivityMerchantAddressInfoBinding;
import com.dalveren.kyc.track.OnboardingTracker;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.TextChangeListener;
import com.dalveren.utils.TextWatcherStubs;

public class MerchantAddressInfoActivity extends KycAddressInfoActivity {
    private static final String TAG = "KYC_MerchantAddressInfoActivity";

    @FieldMarker
    public ActivityMerchantAddressInfoBinding merchantBinding;

    /**
     * A null address opens the picker empty, because restoreAddressSelection creates a blank
     * record when none was loaded.
     */
    public static void start(@NonNull Activity context, @Nullable AddressViewData addressViewData) {
        Intent intent = new Intent(context, MerchantAddressInfoActivity.class);
        intent.putExtra("extra_address_data", addressViewData);
        ActivityUtils.safeStartForResult(context, intent, 333);
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        // super runs first, so the view model, bindings and restored record exist before the
        // merchant views and the cascade header are wired.
        super.onContentReady(savedInstanceState);
        initMerchantViews();
        initCascadeGroupView();
        merchantBinding.ivAddressDesc.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void completeCascadeOperate() {
        super.completeCascadeOperate();
        merchantBinding.bottomButton.setVisibility(View.VISIBLE);
    }

    public final void initMerchantViews() {
        // Observing first and then pushing the current record gives the button its initial enabled
        // state.
        viewModel.getAddressValid().observe(this, this::updateSubmitButton);
        merchantBinding.bottomButton.setOnClickListener(this::onSubmitClick);
        viewModel.updateAddressValid(addressViewData);
    }

    @Override
    public void initDetailAddressView() {
        super.initDetailAddressView();
        // Added after super has filled the field, so the prefill skips this watcher, but later
        // edits, including clears by clearAddressDetail and resetAddressData, update the record
        // and validity.
        commonViewBinding.inputAddon1.getEditText().addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(@androidx.annotation.NonNull Editable s) {
                addressViewData.detailedAddress = s.toString();
                viewModel.updateAddressValid(addressViewData);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                TextWatcherStubs.beforeTextChanged(this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextWatcherStubs.onTextChanged(this, s, start, before, count);
            }
        });
    }

    @Override
    public AddressViewModel createViewModel() {
        return new ViewModelProvider(this).get(AddressViewModel.class);
    }

    @Override
    public void resetAddressData() {
        super.resetAddressData();
        merchantBinding.bottomButton.setVisibility(View.GONE);
        OnboardingTracker.trackAddressReset(mBiTrackerV3, "merchant address");
    }

    @Override
    public void onResume() {
        super.onResume();
        OnboardingTracker.trackAddressView(mBiTrackerV3, "merchant address", isInitialTracking(), !isInitialTracking(), getPageId());
    }

    @Override
    public void startAddressCascadeOperate() {
        super.startAddressCascadeOperate();
        merchantBinding.bottomButton.setVisibility(View.GONE);
    }

    @Override
    public void finishAndSetResult() {
        Intent data = new Intent();
        LogUtil.infoFormatted(TAG, "finishAndSetResult: mAddressViewData = %s", addressViewData);
        // Unlike the base class, the result is JSON: the record is nested under "address", wrapped
        // in PopData and sent as a string extra named "popData".
        JsonElement jsonElement = GsonUtil.GSON.toJsonTree(addressViewData);
        JsonObject returnObject = new JsonObject();
        returnObject.add("address", jsonElement);
        PopData popData = new PopData();
        popData.setData(returnObject.toString());
        data.putExtra("popData", GsonUtil.toJson(popData));
        setResult(Activity.RESULT_OK, data);
        ActivityUtils.finishActivity(this);
    }

    /**
     * Controls only enabled state; visibility is set separately by the cascade start, complete and
     * reset overrides.
     */
    private void updateSubmitButton(Boolean enable) {
        LogUtil.debug(TAG, "initSaveBtn: enable = " + enable);
        merchantBinding.bottomButton.setEnabled(enable);
    }

    private void onSubmitClick(View view) {
        OnboardingTracker.trackAddressSave(mBiTrackerV3, "merchant address");
        finishAndSetResult();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
