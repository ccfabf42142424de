/*
 * Extends the address checks for a store, which also needs valid coordinates and a detailed
 * address. It also reports a food-area check result through foodAreaResult, whose posted values
 * are 0 and 2. The check is gated twice: by isPreCheckEnabled, then by whether the merchant's food
 * service config is active.
 */
package com.dalveren.kyc.address.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveren.core.net.LoadingHttpListener;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.MerchantServiceInfo;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.log.LogUtil;

import mis_partner.SelfOnboarding;

import protobuf.Common;

public class StoreAddressViewModel extends AddressViewModel {

    /**
     * Only the values 0 and 2 are posted: 2 when the server's check result is No, and 0 in every
     * other posted case.
     */
    public final MutableLiveData<Integer> foodAreaResult = new MutableLiveData<>();

    @Override
    public boolean isAddressValid(AddressViewData addressViewData) {
        if (addressViewData == null) {
            return false;
        }
        boolean superValid = super.isAddressValid(addressViewData);
        // Calling hasValidLatLngValue adds the ±90/±180 coordinate range and a non-empty detailed
        // address on top of the parent's rules.
        return superValid && addressViewData.hasValidLatLngValue();
    }

    public void checkFoodArea(long level1Id, long level2Id, long level3Id) {
        // Since isPreCheckEnabled returns false, this path always posts 0 and never calls
        // requestFoodAreaCheck.
        if (!isPreCheckEnabled()) {
            foodAreaResult.postValue(0);
            return;
        }
        requestFoodAreaCheck(level1Id, level2Id, level3Id);
    }

    public final void requestFoodAreaCheck(long level1Id, long level2Id, long level3Id) {
        // When the food service is not active, 0 is posted without a network call.
        if (!isFoodServiceOpen()) {
            foodAreaResult.postValue(0);
            return;
        }
        addRequest(SelfOnboardingApi.requestCheckShopeeFoodArea(level1Id, level2Id, level3Id,
                new LoadingHttpListener<SelfOnboarding.CheckShopeeFoodAreaResp.Data>(loading) {
                    @Override
                    public void onSuccessData(@NonNull SelfOnboarding.CheckShopeeFoodAreaResp.Data data) {
                        if (data.getCheckResult() == Common.CommonYesOrNo.CommonYesNoType_No) {
                            foodAreaResult.postValue(2);
                        } else {
                            foodAreaResult.postValue(0);
                        }
                    }
                }));
    }

    public LiveData<Integer> getFoodAreaLiveData() {
        return foodAreaResult;
    }

    public final boolean isPreCheckEnabled() {
        return false;
    }

    public boolean isFoodServiceOpen() {
        boolean isFoodOpen = false;
        MerchantServiceInfo merchantServiceInfo = KycDataStore.INSTANCE.getServiceInfo();
        // Missing service info counts as closed, so a null from KycDataStore yields false rather
        // than an exception.
        if (null != merchantServiceInfo && merchantServiceInfo.isFoodConfigActive()) {
            isFoodOpen = true;
        }
        LogUtil.info("StoreAddressViewModel", "isFoodOpen:" + isFoodOpen);
        return isFoodOpen;
    }
}
