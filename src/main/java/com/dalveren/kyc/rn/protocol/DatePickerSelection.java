/*
 * Immutable picker answer, serialized under the JSON key selectedDate, which only the constructor
 * sets.
 */
package com.dalveren.kyc.rn.protocol;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

public class DatePickerSelection extends JsonModel {

    @SerializedName("selectedDate")
    public final long selectedDate;

    public DatePickerSelection(long selectedDate) {
        this.selectedDate = selectedDate;
    }
}
