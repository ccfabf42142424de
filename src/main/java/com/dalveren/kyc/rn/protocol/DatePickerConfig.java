/*
 * Date picker settings read by Gson, with dates given in seconds and the three date getters
 * returning milliseconds.
 */
package com.dalveren.kyc.rn.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class DatePickerConfig {

    @SerializedName("defaultDate")
    private long defaultDate = 0;

    @SerializedName("minDate")
    private long minDate = 0;

    @SerializedName("maxDate")
    private long maxDate = 0;

    @SerializedName("headerTitle")
    public String headerTitle;

    @SerializedName("headerButtonTitle")
    public String headerButtonTitle;

    @SerializedName("bottomButtonTitle")
    public String bottomButtonTitle;

    /**
     * Zero means unset and is returned as zero. Any other value is scaled from seconds, so 86400
     * becomes 86400000.
     */
    public long getDefaultDate() {
        return defaultDate != 0 ? TimeUnit.SECONDS.toMillis(defaultDate) : 0;
    }

    public long getMaxDate() {
        return maxDate != 0 ? TimeUnit.SECONDS.toMillis(maxDate) : 0;
    }

    public long getMinDate() {
        return minDate != 0 ? TimeUnit.SECONDS.toMillis(minDate) : 0;
    }
}
