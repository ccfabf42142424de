/*
 * Address entry screen opened for the ID_VERIFICATION source, built on KycAddressInfoActivity. The
 * view model's validity LiveData drives whether the bottom confirm button is enabled, and each
 * edit of the detailed-address field updates addressViewData and re-runs validation. The button is
 * hidden while a cascade selection is in progress or after a reset and shown again when the
 * cascade completes. Confirming returns the address to the caller wrapped in PopData with
 * RESULT_OK; the close icon finishes without a result.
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
import com.dalveren.kyc.databinding.ActivityKtpAddressInfoBinding;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.track.OnboardingTracker;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.TextWatcherStubs;
import com.dalveren.utils.TextChangeListener;

public class KTPAddressInfoActivity extends KycAddressInfoActivity {

    @FieldMarker
    public ActivityKtpAddressInfoBinding binding;

    /**
     * Started for result with request code 333; the address may be null and is passed through the
     * intent unchanged.
     */
    public static void start(@NonNull Activity from, @Nullable AddressViewData addressViewData) {
        Intent intent = new Intent(from, KTPAddressInfoActivity.class);
        intent.putExtra("extra_address_data", addressViewData);
        ActivityUtils.safeStartForResult(from, intent, 333);
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        // The base setup runs first, then the observers, then the cascade group views.
        super.onContentReady(savedInstanceState);
        bindObservers();
        initCascadeGroupView();
        // The close icon finishes without setting a result, so the caller gets RESULT_CANCELED.
        binding.ivAddressDesc.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void completeCascadeOperate() {
        super.completeCascadeOperate();
        // The button reappears only after a full cascade selection.
        binding.bottomButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishAndSetResult() {
        Intent intent = new Intent();
        LogUtil.infoFormatted("KYC_KTPAddressInfoActivity", "finishAndSetResult: mAddressViewData = %s", addressViewData);
        // The result nests JSON twice: {"address": {...}} becomes a string stored in PopData,
        // which is serialized again into the "popData" extra.
        JsonObject wrapper = new JsonObject();
        JsonElement jsonElement = GsonUtil.GSON.toJsonTree(addressViewData);
        wrapper.add("address", jsonElement);
        PopData popData = new PopData();
        popData.setData(wrapper.toString());
        intent.putExtra("popData", GsonUtil.toJson(popData));

        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void initDetailAddressView() {
        super.initDetailAddressView();
        commonViewBinding.inputAddon1.setHint(getString(KycStringIds.detailedAddressHint));//详细地址
        // Each edit stores the text and re-validates, which updates the button through the
        // observer set in bindObservers.
        commonViewBinding.inputAddon1.getEditText().addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                addressViewData.detailedAddress = s.toString();
                viewModel.updateAddressValid(addressViewData);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The unused callbacks are delegated to shared stubs.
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
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        return new ViewModelProvider(this).get(AddressViewModel.class);
    }

    @Override
    public void resetAddressData() {
        super.resetAddressData();
        // A reset hides the button until the cascade is completed again.
        binding.bottomButton.setVisibility(View.GONE);
        OnboardingTracker.trackAddressReset(mBiTrackerV3, "ktp address");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same initial-tracking flag is sent as is and negated.
        OnboardingTracker.trackAddressView(mBiTrackerV3, "ktp address", isInitialTracking(), isInitialTracking() == false, getPageId());
    }

    @Override
    public void startAddressCascadeOperate() {
        super.startAddressCascadeOperate();
        binding.bottomButton.setVisibility(View.GONE);
    }

    private void initSaveButton(Boolean enable) {
        LogUtil.debug("KYC_KTPAddressInfoActivity", "initSaveBtn: enable = " + enable);
        binding.bottomButton.setEnabled(enable);
    }

    public final void bindObservers() {
        // Observing with this activity as lifecycle owner stops updates once it is destroyed.
        viewModel.getAddressValid().observe(this, this::initSaveButton);
        binding.bottomButton.setOnClickListener(this::onConfirmClick);
        // Validation runs once at once so the button state matches any prefilled address before
        // the user edits anything.
        viewModel.updateAddressValid(addressViewData);
    }

    private void onConfirmClick(View v) {
        OnboardingTracker.trackAddressSave(mBiTrackerV3, "ktp address");
        finishAndSetResult();
    }

    private void onCloseClick(View v) {
        finish();
    }
}
