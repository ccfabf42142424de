/*
 * Holds the LiveData the liveness screen observes and runs the server spoof and facial check. The
 * processor callbacks in the activity write generatedUuid, stateCode, checkResult, colorCode and
 * debugFile. startFacialCheck sends the uploaded face URL with the stored ID card photo, merchant
 * ID and store ID. It then sets faceCheckResult and, when the request finishes, loadingDone.
 * Session data is read and saved through a shared data store singleton, and a pending request is
 * cancelled when the view model is cleared.
 */
package com.dalveren.kyc.facial;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.kyc.facial.repo.FacialDataStore;
import com.dalveren.kyc.facial.repo.SelfOnboardFacialDataStore;
import com.dalveren.kyc.model.FacialVerificationInfoModel;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.networklib.request.Cancelable;

import java.io.File;

import mis_partner.SelfOnboarding;

import protobuf.Common;

public class LivenessCheckViewModel extends ViewModel {

    public MutableLiveData<String> generatedUuid = new MutableLiveData<>();

    public MutableLiveData<Integer> stateCode = new MutableLiveData<>();

    public MutableLiveData<CheckResult> checkResult = new MutableLiveData<>();

    public MutableLiveData<Integer> colorCode = new MutableLiveData<>();

    public MutableLiveData<DebugFileData> debugFile = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingDone = new MutableLiveData<>();
    public final MutableLiveData<Boolean> faceCheckResult = new MutableLiveData<>();

    /**
     * Set through createDataStore, so a subclass can supply a different store.
     */
    public FacialDataStore dataStore = createDataStore();
    public Cancelable request;

    public FacialVerificationInfoModel getSession() {
        return dataStore.getFacialVerificationInfoModel();
    }

    /**
     * The request is kept so onCleared can cancel it. A business error gives false. Success gives
     * true only when the face check answer is Yes, and that answer's enum number is also recorded
     * as the session's spoof check result.
     */
    public void startFacialCheck(String faceImgUrl) {
        request = SelfOnboardingApi.requestSpoofAndFacialCheck(
                faceImgUrl,
                dataStore.getIdCardPhoto(),
                dataStore.getMerchantId(),
                dataStore.getStoreId(),
                new CommonHttpListener<SelfOnboarding.GetSpoofAndFacialCheckResp.Data>() {
            @Override public void onBusinessError(final int errorCode, final String errorMessage) {
                super.onBusinessError(errorCode, errorMessage);
                faceCheckResult.setValue(false);
            }

            @Override public void onSuccessData(@NonNull final SelfOnboarding.GetSpoofAndFacialCheckResp.Data data) {
                faceCheckResult.setValue(data.getFaceCheckResult()
                        == Common.CommonYesOrNo.CommonYesNoType_Yes);
                getSession().setSpoofCheckResult(data.getFaceCheckResult().getNumber());
            }

            // Runs when the request finishes, so the activity hides its loader.
            @Override public void onRequestFinished() {
                super.onRequestFinished();
                loadingDone.setValue(true);
            }
        });
    }

    public LiveData<Boolean> getLoadingDone() {
        return loadingDone;
    }

    public LiveData<Boolean> getFaceCheckResultLive() {
        return faceCheckResult;
    }

    @NonNull
    public FacialDataStore createDataStore() {
        return SelfOnboardFacialDataStore.INSTANCE;
    }

    public void saveSession(FacialVerificationInfoModel model) {
        dataStore.saveFacialVerificationInfoModel(model);
    }

    /**
     * Cancels an unfinished facial check so its listener does not run after the screen is gone.
     */
    @Override public void onCleared() {
        super.onCleared();
        if (request != null) {
            request.cancel();
        }
    }

    public static class DebugFileData {

        // Only the notification is used; the file and data are not kept.
        public DebugFileData(File debugFile, String data) {
        }
    }

    /**
     * Carries a processor result from the callback thread to the activity; the activity treats
     * code 0 as a pass.
     */
    public static class CheckResult {

        public int code;
        public String message;

        public CheckResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

}
