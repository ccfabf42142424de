/*
 * Exposes two LiveData streams to the address screen: the current PlaceInfo and whether the
 * entered address is complete. Validity needs all three levels and a postal code. The final text
 * requirement depends on whether extraViewModel has been assigned: with it, the extra
 * street-detail rule applies; without it, a non-empty detailed address is required.
 */
package com.dalveren.kyc.address.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveren.core.net.NetworkViewModel;
import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.address.viewdata.PlaceInfo;
import com.dalveren.log.LogUtil;

public class AddressViewModel extends NetworkViewModel {

    public final MutableLiveData<PlaceInfo> placeInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addressValid = new MutableLiveData<>();

    public ExtraAddressViewModel extraViewModel;

    public LiveData<Boolean> getAddressValid() {
        return addressValid;
    }

    public LiveData<PlaceInfo> getPlaceInfo() {
        return placeInfo;
    }

    public boolean isAddressValid(AddressViewData addressViewData) {
        if (addressViewData == null) {
            return false;
        }
        boolean valid = AddressIdName.isValid(addressViewData.level1Address)
                && AddressIdName.isValid(addressViewData.level2Address)
                && !TextUtils.isEmpty(addressViewData.postalCode);

        // The non-short-circuit & still gives a plain AND, so level3 is always required here,
        // unlike in the display strings.
        valid = valid & AddressIdName.isValid(addressViewData.level3Address);

        if (extraViewModel != null) {
            return valid && extraViewModel.hasExtraAddressDetail(addressViewData);
        } else {
            return valid && !TextUtils.isEmpty(addressViewData.detailedAddress);
        }
    }

    public void updateAddressValid(AddressViewData addressViewData) {
        // postValue delivers the result asynchronously on the main thread; if several posts arrive
        // before dispatch, observers see only the last one.
        addressValid.postValue(isAddressValid(addressViewData));
    }

    public void updatePlaceInfo(PlaceInfo placeInfo) {
        LogUtil.infoFormatted("KYC_AddressViewModel", "updatePlaceInfo: placeInfo = %s", placeInfo);
        this.placeInfo.postValue(placeInfo);
    }
}
