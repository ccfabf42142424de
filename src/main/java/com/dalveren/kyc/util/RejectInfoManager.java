/*
 * Loads the stored reject reasons for one request data type, keeps them keyed by field id so
 * screens can look up and drop reasons per field, and writes the surviving set back to the shared
 * store. The constructor reads the store once; removeRejectInfo changes only the in-memory map,
 * and nothing reaches the store until syncRejectInfos runs. The static helpers read the request
 * status and decide whether a single reject item counts as active.
 */
package com.dalveren.kyc.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.react.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mis_onboarding.OnboardingCommon;

import mis_partner.SelfOnboarding;

/**
 * 封装拒绝信息的管理
 */
public class RejectInfoManager {

    /**
     * Data type whose items are loaded and synced; when null the map stays empty and
     * syncRejectInfos removes nothing.
     */
    public SelfOnboarding.RequestDataTypeV2 requestDataType;

    /**
     * Keyed by field id; if two loaded items share a field id, the later one in the list wins.
     */
    public Map<Integer, RejectInfoModel.RejectInfoItem> rejectInfoMap;

    /**
     * The list as loaded, never trimmed by removeRejectInfo, so getActiveRejectInfos still reports
     * fields that were removed from the map.
     */
    public List<RejectInfoModel.RejectInfoItem> rejectInfoList = new ArrayList<>();

    public RejectInfoManager() {
        rejectInfoMap = new HashMap<>();
    }

    public RejectInfoManager(@NonNull SelfOnboarding.RequestDataTypeV2 requestDataType) {
        rejectInfoMap = new HashMap<>();
        this.requestDataType = requestDataType;
        // Checked despite @NonNull, so a null argument yields an empty manager instead of a crash.
        if (requestDataType == null) {
            return;
        }

        RejectInfoModel rejectInfoModel = KycDataStore.INSTANCE.getRejectInfos();
        if (rejectInfoModel == null || rejectInfoModel.getItems() == null) {
            return;
        }

        // If this returns null, rejectInfoList becomes null and getActiveRejectInfos then returns
        // an empty list.
        rejectInfoList = rejectInfoModel.getItemsByType(requestDataType.getNumber());

        if (rejectInfoList != null && !rejectInfoList.isEmpty()) {
            for (RejectInfoModel.RejectInfoItem item : rejectInfoList) {
                if (item != null) {
                    rejectInfoMap.put(item.getFieldId(), item);
                }
            }
        }
    }

    /**
     * 只获取拒绝原因
     */
    @Nullable
    public RejectInfoModel.RejectInfoItem getRejectInfo(OnboardingCommon.AuditFieldId fieldId) {
        if (fieldId != null) {
            return rejectInfoMap.get(fieldId.getNumber());
        }
        return null;
    }


    /**
     * 移除指定字段的拒绝原因
     */
    public void removeRejectInfo(@NonNull OnboardingCommon.AuditFieldId fieldId) {
        if (fieldId != null) {
            // Only the map changes here; the stored model keeps the item until syncRejectInfos is
            // called.
            rejectInfoMap.remove(fieldId.getNumber());
        }
    }


    /**
     * 同步rejectInfo
     */
    public void syncRejectInfos() {
        // Removes from the stored model every item of this data type whose field id is no longer
        // in the map, then saves the model. With an empty map, every item of this type is removed.
        if (rejectInfoMap == null) {
            return;
        }
        RejectInfoModel rejectInfoModel = KycDataStore.INSTANCE.getRejectInfos();
        if (rejectInfoModel == null) {
            return;
        }

        List<RejectInfoModel.RejectInfoItem> items = rejectInfoModel.getItems();
        if (items == null || items.isEmpty()) {
            return;
        }

        Iterator<RejectInfoModel.RejectInfoItem> it = items.iterator();
        while (it.hasNext()) {
            RejectInfoModel.RejectInfoItem item = it.next();
            if (item != null) {
                if (requestDataType != null && item.getDataType() == requestDataType.getNumber()) {
                    int fieldId = item.getFieldId();
                    if (!rejectInfoMap.containsKey(fieldId)) {
                        it.remove();
                    }
                }
            }

        }

        // Saves even when no item was removed.
        KycDataStore.INSTANCE.saveRejectInfos(rejectInfoModel);
    }

    /**
     * 是否还有待审核步骤
     */
    public static boolean isRequestPending() {
        return (KycDataStore.INSTANCE.getRequestStatus() == 3);
    }

    /**
     * 单个拒绝原因是否有效
     */
    public static boolean isRejectActive(RejectInfoModel.RejectInfoItem rejectInfoItem) {
        // A null item is never active.
        return rejectInfoItem != null && rejectInfoItem.getRejectSource() == 1;
    }

    /**
     * 获取有效的拒绝原因
     */
    public List<RejectInfoModel.RejectInfoItem> getActiveRejectInfos() {
        // A new list on every call, in loaded order, and empty when nothing was loaded.
        List<RejectInfoModel.RejectInfoItem> activeRejectInfos = new ArrayList<>();
        if (rejectInfoList != null && !rejectInfoList.isEmpty()) {
            for (RejectInfoModel.RejectInfoItem item : rejectInfoList) {
                if (isRejectActive(item)) {
                    activeRejectInfos.add(item);
                }
            }
        }
        return activeRejectInfos;
    }

}
