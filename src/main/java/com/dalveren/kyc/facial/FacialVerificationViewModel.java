/*
 * Holds the facial verification model for the screen and runs its two network calls. The model is
 * taken from the shared data store at construction, and the setters change it in place. saveState
 * and goNextStep write it back to the store, and goNextStep also submits it to the server.
 * checkFace compares the liveness photo with the stored ID card photo and posts the numeric
 * result, while the loading, submit and message LiveData fields let the activity react. Reject
 * info for the liveness and self-portrait fields is read and cleared through a RejectInfoManager
 * built for the facial data type.
 */
package com.dalveren.kyc.facial;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.kyc.facial.repo.FacialDataStore;
import com.dalveren.kyc.facial.repo.SelfOnboardFacialDataStore;
import com.dalveren.kyc.model.FacialVerificationInfoModel;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.kyc.network.rnnetwork.RnHttpListener;
import com.dalveren.kyc.network.rnnetwork.RnResponseModel;
import com.dalveren.kyc.util.RejectInfoManager;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.request.Cancelable;

import mis_onboarding.OnboardingCommon;

import mis_partner.SelfOnboarding;

public class FacialVerificationViewModel extends ViewModel {

    /**
     * Obtained once from the data store; every accessor in this class reads or changes this
     * reference.
     */
    public final FacialVerificationInfoModel verificationInfo;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Integer> faceCheckResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitLoadingState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final RejectInfoManager dataRequest;
    public final MutableLiveData<FacialVerificationInfoModel> verificationResultLiveData = new MutableLiveData<>();

    /**
     * Handles of the in-flight requests, kept so onCleared can cancel them; each new call
     * overwrites the previous handle.
     */
    public Cancelable spoofCheckRequest;
    public Cancelable goNextRequest;

    public FacialDataStore dataStore;

    /**
     * Local file path of the last accepted capture, kept for re-upload; it is null until set.
     */
    public String photoPath;

    {
        // The instance initializer runs before any constructor body, and dataStore must be
        // assigned before verificationInfo is read from it. The create methods can be overridden,
        // and such an override runs before the subclass's own fields are initialized.
        dataRequest = createDataRequest();
        dataStore = createDataStore();
        verificationInfo = dataStore.getFacialVerificationInfoModel();
    }

    @NonNull
    public FacialDataStore createDataStore() {
        return SelfOnboardFacialDataStore.INSTANCE;
    }

    public RejectInfoManager createDataRequest() {
        return new RejectInfoManager(SelfOnboarding.RequestDataTypeV2.RequestDataType_FacialVerificationInfo);
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public FacialVerificationInfoModel getVerificationResult() {
        return verificationInfo;
    }

    @Nullable
    public RejectInfoModel.RejectInfoItem getLivenessRejectInfo() {
        return dataRequest.getRejectInfo(OnboardingCommon.AuditFieldId.AuditFieldId_FacialInfo_Live_Check_Photo);
    }

    @Nullable
    public RejectInfoModel.RejectInfoItem getSelfPortraitRejectInfo() {
        return dataRequest.getRejectInfo(OnboardingCommon.AuditFieldId.AuditFieldId_FacialInfo_Self_Portrait_Photo);
    }

    public LiveData<Boolean> getSubmitLoading() {
        return submitLoadingState;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public String getCheckPhotoUrl() {
        return verificationInfo.getSelfPortraitPhoto();
    }

    /**
     * Stores the given URL as the model's self-portrait photo. The activity passes both uploaded
     * URLs and the URL returned after liveness here.
     */
    public void uploadPhotoPath(String photoPath) {
        verificationInfo.setSelfPortraitPhoto(photoPath);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void checkFace() {
        requestFaceCheck(verificationInfo.getLivenessCheckPhoto(), faceCheckResultLiveData);
    }

    /**
     * Sends the liveness photo URL together with the ID card photo URL and the merchant and store
     * IDs from the data store. On success it posts the face-check result number to liveData and
     * copies it into the model's spoof result; on a business error it posts 0. Start and finish
     * toggle loadingState around the call.
     */
    public void requestFaceCheck(String livePhotoUrl, MutableLiveData<Integer> liveData) {
        String avatarPhotoUrl = dataStore.getIdCardPhoto();
        long merchantId = dataStore.getMerchantId();
        long storeId = dataStore.getStoreId();
        LogUtil.infoFormatted("FacialVerificationViewModel", "idCardUrl=%s, imageUrl=%s, merchantId=%d, storeId=%d", avatarPhotoUrl, livePhotoUrl, merchantId, storeId);
        spoofCheckRequest = SelfOnboardingApi.requestSpoofAndFacialCheck(livePhotoUrl, avatarPhotoUrl, merchantId, storeId, new CommonHttpListener<SelfOnboarding.GetSpoofAndFacialCheckResp.Data>() {
            @Override
            public void onSuccessData(@NonNull SelfOnboarding.GetSpoofAndFacialCheckResp.Data data) {
                int result = data.getFaceCheckResult().getNumber();
                liveData.setValue(result);

                verificationInfo.setSpoofCheckResult(data.getFaceCheckResult().getNumber());
            }

            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                liveData.setValue(0);
            }

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                loadingState.setValue(true);
            }

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                loadingState.setValue(false);
            }
        });
    }

    /**
     * Writes the model back to the data store; the activity calls this from onPause.
     */
    public void saveState() {
        dataStore.saveFacialVerificationInfoModel(verificationInfo);
    }

    /**
     * Cancels any request still running when the owning activity is finished for good.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (spoofCheckRequest != null) {
            spoofCheckRequest.cancel();
        }
        if (goNextRequest != null) {
            goNextRequest.cancel();
        }
    }

    public LiveData<Integer> getCheckResultLiveData() {
        return faceCheckResultLiveData;
    }

    public LiveData<FacialVerificationInfoModel> getResultLiveData() {
        return verificationResultLiveData;
    }

    /**
     * Emits the current model once; the activity uses it to pick its first layout.
     */
    public void postVerificationInfo() {
        verificationResultLiveData.setValue(verificationInfo);
    }

    /**
     * Saves locally first so the model is kept even if submission fails. On success the model is
     * marked submitted, and the redirect URL (or an empty string when there is none) goes to
     * errorMessage. Errors also post an empty string, which the activity ignores. onStart3 and
     * onEnd toggle the submit loading state.
     */
    public void goNextStep() {
        dataStore.saveFacialVerificationInfoModel(verificationInfo);

        goNextRequest = SelfOnboardingApi.requestSaveDataByModel(verificationInfo, new RnHttpListener<RnResponseModel>() {
            @Override
            public void onStart3() {
                super.onStart3();
                submitLoadingState.setValue(true);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                submitLoadingState.setValue(false);
            }

            @Override
            public void showError(int type, String errorMsg) {
                LogUtil.infoFormatted("FacialVerificationViewModel", "go next step code : %d, error : %s ", type, errorMsg);
                super.showError(type, errorMsg);
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(@NonNull RnResponseModel data) {
                verificationInfo.setSubmitted(true);
                String url = data.getDirectUrl();
                if (!TextUtils.isEmpty(url)) {
                    errorMessage.setValue(data.getDirectUrl());
                } else {
                    errorMessage.setValue("");
                }
            }
        });
    }

    /**
     * Removes the reject entry for the liveness photo and syncs the reject list; the activity
     * calls this after a successful liveness run.
     */
    public void resetLivenessPhoto() {
        dataRequest.removeRejectInfo(OnboardingCommon.AuditFieldId.AuditFieldId_FacialInfo_Live_Check_Photo);
        dataRequest.syncRejectInfos();
    }

    /**
     * Does the same for the self-portrait photo; the activity calls this after a successful
     * upload.
     */
    public void resetSelfPortrait() {
        dataRequest.removeRejectInfo(OnboardingCommon.AuditFieldId.AuditFieldId_FacialInfo_Self_Portrait_Photo);
        dataRequest.syncRejectInfos();
    }
}
