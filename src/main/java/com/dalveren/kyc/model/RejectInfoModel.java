/*
 * Gson model of reject information. The section's pbData array maps to a list of items, each with
 * a data type, field id and name, reject reason and reject source. getPayload hands that list to
 * KycDataStore for saving, and getItemsByType filters it by data type for callers.
 */
package com.dalveren.kyc.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RejectInfoModel extends PbFieldModel{

    @SerializedName("pbData")
    private List<RejectInfoItem> rejectItems;

    /**
     * May return null when the pbData list was absent from the stored JSON.
     */
    public List<RejectInfoItem> getItems() {
        return rejectItems;
    }

    @Override
    public Object getPayload() {
        return rejectItems;
    }

    /**
     * Never returns null: a missing or empty list gives an empty result, and null entries are
     * skipped. For example, items with data types [3, 1, 3] and type 3 return the first and third
     * item.
     */
    @NonNull
    public List<RejectInfoItem> getItemsByType(int type) {
        List<RejectInfoItem> infoItems = new ArrayList<>();
        if (rejectItems == null || rejectItems.isEmpty()) {
            return infoItems;
        }
        for (RejectInfoItem item : rejectItems) {
            if (item != null && item.getDataType() == type) {
                infoItems.add(item);
            }
        }
        return infoItems;
    }

    public static class RejectInfoItem {
        //data_type
        @SerializedName("data_type")
        private int dataType;

        @SerializedName("field_id")
        private int fieldId;

        @SerializedName("field_name")
        private String fieldName;

        @SerializedName("reject_reason")
        private String rejectReason;

        @SerializedName("reject_source")
        private int rejectSource;

        public int getDataType() {
            return dataType;
        }

        public int getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public int getRejectSource() {
            return rejectSource;
        }

    }
}
