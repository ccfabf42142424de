/*
 * Validates the extra street details used by AddressViewModel when it is assigned as
 * extraViewModel. Its two field LiveData objects carry validation callbacks, which the constructor
 * installs so they are ready before any input arrives. hasExtraAddressDetail combines the primary
 * field's validity with the presence of at least one sub-detail.
 */
package com.dalveren.kyc.address.viewmodel;

import android.text.TextUtils;

import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.data.BaseFieldLiveData;
import com.dalveren.kyc.data.viewdata.StringViewData;
import com.dalveren.kyc.util.FieldValidator;
import com.dalveren.kyc.viewmodel.FieldViewModel;

public class ExtraAddressViewModel extends FieldViewModel {
    public final BaseFieldLiveData<StringViewData> primaryField = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<StringViewData> secondaryField = new BaseFieldLiveData<>();

    public ExtraAddressViewModel() {
        bindFieldConverters();
    }

    public boolean hasExtraAddressDetail(AddressViewData addressViewData) {
        // At least one of building, village, villageNo, alley or road must be non-empty; houseNo
        // does not count toward this.
        boolean hasSubDetail = !(TextUtils.isEmpty(addressViewData.building) &&
                TextUtils.isEmpty(addressViewData.village) &&
                TextUtils.isEmpty(addressViewData.villageNo) &&
                TextUtils.isEmpty(addressViewData.alley) &&
                TextUtils.isEmpty(addressViewData.road));

        // With no value yet in the primary field the result is false, even if sub-details exist.
        if (primaryField.getValue() != null) {
            return primaryField.getValue().isValid() && hasSubDetail;
        }

        return false;
    }

    public void bindFieldConverters() {
        // Empty input sets an empty error without calling the validator; non-empty input takes
        // whatever string the validator returns as the error.
        primaryField.setCallback(it -> {
            String input = it.getData();
            String error = TextUtils.isEmpty(input) ? "" : FieldValidator.validateAlwaysPass(input);
            it.setError(2, error);
        });

        secondaryField.setCallback(it -> {
            String input = it.getData();
            String error = TextUtils.isEmpty(input) ? "" : FieldValidator.validatePassThrough(input);
            it.setError(2, error);
        });
    }
}
