/*
 * Decides whether an audit field can be edited, using the non-editable items that KycDataStore
 * holds for one request data type.
 */
package com.dalveren.kyc.util;

import androidx.annotation.NonNull;

import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.DisEditInfoGroupModel;
import com.dalveren.kyc.model.DisEditInfoGroupModel.DisEditInfoItem;

import java.util.ArrayList;
import java.util.List;

import mis_onboarding.OnboardingCommon;

import mis_partner.SelfOnboarding;

/**
 * 字段可编辑过滤器
 */

public class EditableFieldFilter {


    public List<DisEditInfoItem> disabledGroups;

    public List<Integer> disabledFieldIds;

    public EditableFieldFilter(@NonNull SelfOnboarding.RequestDataTypeV2 requestDataType) {
        // With a null type or no stored model, both lists stay null and every field counts as
        // editable.
        if (requestDataType == null) {
            return;
        }
        KycDataStore store = KycDataStore.INSTANCE;
        DisEditInfoGroupModel infoGroupModel = store.getDisEditInfoGroupModel();
        if (infoGroupModel != null && infoGroupModel.getItems() != null) {
            disabledGroups = infoGroupModel.getItemsByType(requestDataType.getNumber());
            if (!disabledGroups.isEmpty()) {
                disabledFieldIds = new ArrayList<>(disabledGroups.size());
                for (DisEditInfoItem item : disabledGroups) {
                    disabledFieldIds.add(item.getFieldId());
                }
            }
        }
    }

    /**
     * Compares by the field's number, e.g. with disabled ids [3, 7], field 7 returns false and
     * field 5 returns true.
     */
    public boolean isFieldEditable(OnboardingCommon.AuditFieldId fieldId) {
        return disabledFieldIds == null || disabledFieldIds.isEmpty() || !disabledFieldIds.contains(fieldId.getNumber());
    }


}
