/*
 * Gson model for the "no edit" info section stored by KycDataStore. The section's pbData array
 * maps to a list of items, each holding a field id and a data type. getPayload returns that list,
 * so saving writes exactly this array back under pbData.
 */
package com.dalveren.kyc.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisEditInfoGroupModel extends PbFieldModel{
    @SerializedName("pbData")
    private ArrayList<DisEditInfoItem> items;

    @Override
    public Object getPayload() {
        return items;
    }

    public static class DisEditInfoItem {
        @SerializedName("field_id")
        public int fieldId;
        @SerializedName("data_type")
        public int dataType;

        public int getFieldId() {
            return fieldId;
        }

        public int getDataType() {
            return dataType;
        }
    }

    public ArrayList<DisEditInfoItem> getItems() {
        return items;
    }

    /**
     * Never returns null: an absent or empty list gives an empty result, and null entries are
     * skipped. For example, items with data types [1, 2, 1] and type 1 return the first and third
     * item.
     */
    @NonNull
    public List<DisEditInfoItem> getItemsByType(int type) {
        List<DisEditInfoItem> infoItems = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return infoItems;
        }
        for (DisEditInfoItem item : items) {
            if (item != null && item.getDataType() == type) {
                infoItems.add(item);
            }
        }

        return infoItems;
    }
}
