/*
 * Binds an AddressViewData value to the required, valid and error state kept by InputViewData.
 */
package com.dalveren.kyc.data.viewdata;

import com.dalveren.kyc.address.viewdata.AddressViewData;

public class AddressViewDataHolder extends InputViewData<AddressViewData> {

    public AddressViewDataHolder(AddressViewData data, boolean required) {
        super(data, required);
    }
}
