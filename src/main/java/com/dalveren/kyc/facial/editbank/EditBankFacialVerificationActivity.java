/*
 * Runs the facial verification flow for changing a bank account. The activity is started with a
 * merchant id and a store id, writes them into the shared EditBankFacialDataStore singleton, hides
 * the step progress bar and rewires the bottom button for each screen state. In the self-portrait
 * state the button asks the view model to publish a result; a positive value on the view model's
 * second result LiveData, or a tap on the button in the success state, packs the verification
 * result into a popData JSON extra, returns RESULT_OK and resets the data store. Liveness checking
 * is handed to EditBankLivenessCheckActivity.
 */
package com.dalveren.kyc.facial.editbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.react.protocol.PopData;
import com.dalveren.kyc.databinding.ActivityFacialVerificationBinding;
import com.dalveren.kyc.facial.FacialVerificationActivity;
import com.dalveren.kyc.facial.FacialVerificationViewModel;
import com.dalveren.kyc.facial.repo.EditBankFacialDataStore;
import com.dalveren.kyc.model.FacialVerificationInfoModel;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.ClickDebouncer;

public class EditBankFacialVerificationActivity extends FacialVerificationActivity {

    /**
     * Typed reference to the view model built in createViewModel, so edit-bank calls such as
     * publishResult need no cast; it is null until createViewModel has run.
     */
    public EditBankFacialVerificationViewModel viewModel;


    private void jumpToHelpCenter(View view) {
        onHelpCenterClicked();
        LogUtil.info(logTag, "jump to help center!");
    }

    /**
     * Only a positive emission closes the screen; zero or a negative value leaves it open.
     */
    private void onViewModelResult(Integer o) {
        if (o > 0) {
            finishWithResult();
        }
    }

    private void onSubmitClick(View view) {
        viewModel.publishResult();
    }

    private void onCloseClick(View view) {
        finishWithResult();
    }


    /**
     * The caller receives the result in onActivityResult under request code 335; onContentReady
     * reads the ids back under the same extra keys.
     */
    public static void start(Activity activity, long merchantId, long storeId) {
        Intent intent = new Intent(activity, EditBankFacialVerificationActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("store_id", storeId);
        ActivityUtils.safeStartForResult(activity, intent, 335);
    }

    @Override
    public boolean shouldSkipSelfPortrait() {
        return false;
    }

    @Override
    public View inflateBindingView(Bundle savedInstanceState) {
        binding = ActivityFacialVerificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean handleRejectInfo() {
        return false;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // A missing extra reads as 0, and that 0 is written into the data store unchanged.
        long merchantId = getIntent().getLongExtra("merchant_id", 0);
        long storeId = getIntent().getLongExtra("store_id", 0);

        EditBankFacialDataStore.INSTANCE.setMerchantId(merchantId);
        EditBankFacialDataStore.INSTANCE.setStoreId(storeId);

        setHelpClickListener((view) -> jumpToHelpCenter(view));


    }

    @Override
    public void initViewState() { }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The observer is bound to this activity's lifecycle, so emissions arrive only while it is
        // at least started.
        viewModel.getResultLiveData2().observe(this, (o)  -> onViewModelResult(o));
    }

    @Override
    public void bindIntentExtras() {
        // Replaces the base handling of intent extras: this flow shows no step progress.
        binding.stepProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSelfPortraitState() {
        super.showSelfPortraitState();
        // ClickDebouncer drops rapid repeat taps so publishResult is not fired twice;
        // showVerificationSuccess later swaps this listener for the close action.
        binding.bottomButton.setOnClickListener(new ClickDebouncer(v ->  onSubmitClick(v)));
    }

    @Override
    public FacialVerificationViewModel createViewModel() {
        viewModel = new ViewModelProvider(this).get(EditBankFacialVerificationViewModel.class);
        return viewModel;
    }

    @Override
    public void showVerificationSuccess() {
        super.showVerificationSuccess();
        binding.bottomButton.setOnClickListener(new ClickDebouncer((view) -> onCloseClick(view)));
    }

    @Override
    public void startLivenessCheck() {
        Intent intent = new Intent(this, EditBankLivenessCheckActivity.class);
        // Request code 1000 identifies the liveness result when it comes back to this activity.
        ActivityUtils.safeStartForResult(this, intent, 1000);
    }

    /**
     * The extra is doubly encoded: the result model becomes {"facialVerifyResult": {...}}, that
     * object's string goes into PopData.data, and PopData itself is serialized again. The data
     * store is reset only after finishing, so the merchant and store ids do not carry over to the
     * next launch.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        FacialVerificationInfoModel infoModel = facialViewModel.getVerificationResult();
        LogUtil.infoFormatted(logTag, "finishAndSetResult: infoModel = %s", infoModel);

        JsonElement element = GsonUtil.GSON.toJsonTree(infoModel);
        JsonObject facialObject = new JsonObject();
        facialObject.add("facialVerifyResult", element);

        PopData popData = new PopData();
        popData.setData(facialObject.toString());
        String dataJson = GsonUtil.toJson(popData);

        intent.putExtra("popData", dataJson);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this);
        EditBankFacialDataStore.INSTANCE.reset();
    }
}
