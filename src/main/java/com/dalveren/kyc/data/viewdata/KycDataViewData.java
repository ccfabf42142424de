/*
 * Specializes InputViewData to carry a FileInfo as its input value.
 */
package com.dalveren.kyc.data.viewdata;

import com.dalveren.kyc.data.FileInfo;

public class KycDataViewData extends InputViewData<FileInfo> {
    public KycDataViewData(FileInfo data,boolean required) {
        super(data, required);
    }
}
