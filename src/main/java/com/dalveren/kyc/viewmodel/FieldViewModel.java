/*
 * Helpers that wrap raw values in typed view data and push them into field LiveData. The set
 * methods always dispatch the value as-is. The bind methods also look at reject information: an
 * empty reason dispatches normally, while a non-empty reason picks between update and
 * updateWithType, and in the updateWithType case the field is marked as not required. isValid
 * defaults to false in every shorter overload.
 */
package com.dalveren.kyc.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.data.BaseFieldLiveData;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.kyc.data.PhotoSet;
import com.dalveren.kyc.data.viewdata.AddressViewDataHolder;
import com.dalveren.kyc.data.viewdata.KycDataViewData;
import com.dalveren.kyc.data.viewdata.StringViewData;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.kyc.util.RejectInfoManager;

/**
 * 包含对字段数据的快捷方法
 */
public class FieldViewModel extends ViewModel {

    public void setString(@NonNull BaseFieldLiveData<StringViewData> liveData, String value) {
        setString(liveData, value, false);
    }

    public void setString(@NonNull BaseFieldLiveData<StringViewData> liveData,
                          String value, boolean isValid) {
        if (liveData != null) {
            // Reject information is never consulted on this path.
            liveData.dispatchValue(new StringViewData(value, isValid));
        }
    }


    public void bindString(@NonNull BaseFieldLiveData<StringViewData> liveData,
                          String value, RejectInfoModel.RejectInfoItem rejectInfoItem) {
        bindString(liveData, value, false, rejectInfoItem);
    }

    public void bindString(@NonNull BaseFieldLiveData<StringViewData> liveData,
                          String value, boolean isValid,
                           RejectInfoModel.RejectInfoItem rejectInfoItem) {
        if (liveData != null) {
            StringViewData fieldData = new StringViewData(value, isValid);
            // A reject item with an empty or null reason is handled exactly as if no item were
            // given.
            String rejectInfo = rejectInfoItem != null ? rejectInfoItem.getRejectReason() : null;
            if (!TextUtils.isEmpty(rejectInfo)) {
                boolean rejectActive = RejectInfoManager.isRejectActive(rejectInfoItem);
                // Example: reason "blurry" with an active item only refreshes the value, while the
                // same reason from an inactive item marks the field not required and passes
                // "blurry" along with it.
                if (rejectActive) {
                    //有效的拒绝原因，直接更新
                    liveData.update(fieldData);
                } else {
                    //其他拒绝原因，附带原因更新，且不是必须的
                    fieldData.setRequired(false);
                    liveData.updateWithType(fieldData, rejectInfo);
                }
            } else {
                liveData.dispatchValue(fieldData);
            }
        }
    }


    public void setKycData(@NonNull BaseFieldLiveData<KycDataViewData> liveData, FileInfo value) {
        setKycData(liveData, value, false);
    }

    public void setKycData(@NonNull BaseFieldLiveData<KycDataViewData> liveData,
                           FileInfo value, boolean isValid) {
        if (liveData != null) {
            liveData.dispatchValue(new KycDataViewData(value, isValid));
        }
    }


    public void bindKycData(@NonNull BaseFieldLiveData<KycDataViewData> liveData,
                            FileInfo value,
                            RejectInfoModel.RejectInfoItem rejectInfoItem) {
        bindKycData(liveData, value, false, rejectInfoItem);
    }

    public void bindKycData(@NonNull BaseFieldLiveData<KycDataViewData> liveData,
                            FileInfo value,
                            boolean isValid,
                            RejectInfoModel.RejectInfoItem rejectInfoItem) {
        if (liveData != null) {
            // Same branch choice as bindString, applied to file view data.
            KycDataViewData fieldData = new KycDataViewData(value, isValid);

            String rejectInfo = rejectInfoItem != null ? rejectInfoItem.getRejectReason() : null;
            if (!TextUtils.isEmpty(rejectInfo)) {
                boolean rejectActive = RejectInfoManager.isRejectActive(rejectInfoItem);
                if (rejectActive) {
                    //有效的拒绝原因，直接更新
                    liveData.update(fieldData);
                } else {
                    //其他拒绝原因，附带原因更新，且不是必须的
                    fieldData.setRequired(false);
                    liveData.updateWithType(fieldData, rejectInfo);
                }
            } else {
                liveData.dispatchValue(fieldData);
            }
        }
    }



    public void setAddress(@NonNull BaseFieldLiveData<AddressViewDataHolder> liveData, AddressViewData value) {
        setAddress(liveData, value, false);
    }

    public void setAddress(@NonNull BaseFieldLiveData<AddressViewDataHolder> liveData,
                           AddressViewData value, boolean isValid) {
        if (liveData != null) {
            liveData.dispatchValue(new AddressViewDataHolder(value, isValid));
        }
    }



    public void bindAddress(@NonNull BaseFieldLiveData<AddressViewDataHolder> liveData,
                            AddressViewData value, PhotoSet photoSet) {
        bindAddress(liveData, value, false, photoSet);
    }


    public void bindAddress(@NonNull BaseFieldLiveData<AddressViewDataHolder> liveData,
                            AddressViewData value, boolean isValid,
                            PhotoSet photoSet) {
        if (liveData != null) {
            AddressViewDataHolder fieldData = new AddressViewDataHolder(value, isValid);
            // Stays empty when photoSet is null, which leads to a plain dispatchValue below.
            String rejectInfo = "";
            if (photoSet != null) {
                RejectInfoModel.RejectInfoItem item0 = photoSet.getPrimaryPhoto();
                RejectInfoModel.RejectInfoItem item1 = photoSet.getSecondaryPhoto();
                RejectInfoModel.RejectInfoItem item2 = photoSet.getThirdPhoto();
                RejectInfoModel.RejectInfoItem item3 = photoSet.getFourthPhoto();
                RejectInfoModel.RejectInfoItem item4 = photoSet.getFifthPhoto();
                RejectInfoModel.RejectInfoItem item5 = photoSet.getSixthPhoto();
                RejectInfoModel.RejectInfoItem item6 = photoSet.getSeventhPhoto();

                // Non-empty reasons from the seven photo slots are joined in slot order, one per
                // line.
                StringBuilder tmpRejectInfo = new StringBuilder();
                if (item0 != null && !TextUtils.isEmpty(item0.getRejectReason())) {
                    tmpRejectInfo.append(item0.getRejectReason()).append("\n");
                }
                if (item1 != null && !TextUtils.isEmpty(item1.getRejectReason())) {
                    tmpRejectInfo.append(item1.getRejectReason()).append("\n");
                }
                if (item2 != null && !TextUtils.isEmpty(item2.getRejectReason())) {
                    tmpRejectInfo.append(item2.getRejectReason()).append("\n");
                }
                if (item3 != null && !TextUtils.isEmpty(item3.getRejectReason())) {
                    tmpRejectInfo.append(item3.getRejectReason()).append("\n");
                }
                if (item4 != null && !TextUtils.isEmpty(item4.getRejectReason())) {
                    tmpRejectInfo.append(item4.getRejectReason()).append("\n");
                }
                if (item5 != null && !TextUtils.isEmpty(item5.getRejectReason())) {
                    tmpRejectInfo.append(item5.getRejectReason()).append("\n");
                }
                if (item6 != null && !TextUtils.isEmpty(item6.getRejectReason())) {
                    tmpRejectInfo.append(item6.getRejectReason()).append("\n");
                }

                // Drops the final newline: reasons "blurry" in the first slot and "cut off" in the
                // third give "blurry\ncut off".
                rejectInfo = tmpRejectInfo.toString().replaceAll("\n$", "");
            }

            if (!TextUtils.isEmpty(rejectInfo)) {
                // Unlike the other bind methods, this branch depends on whether any photo is
                // present rather than on the reject source.
                boolean anyHasPhoto = photoSet != null && photoSet.hasAnyPhoto();
                if (anyHasPhoto) {
                    //直接更新
                    liveData.update(fieldData);
                } else {
                    //附带原因更新，且不是必须的
                    fieldData.setRequired(false);
                    // Carries the combined multi-line reason text.
                    liveData.updateWithType(fieldData, rejectInfo);
                }
            } else {
                liveData.dispatchValue(fieldData);
            }
        }
    }



}
