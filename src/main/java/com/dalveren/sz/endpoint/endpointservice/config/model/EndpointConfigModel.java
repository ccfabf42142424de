/*
 * Holds a single Gson-mapped flag that says whether non-fatal logs should be reported.
 */
package com.dalveren.sz.endpoint.endpointservice.config.model;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EndpointConfigModel implements Serializable {

    /**
     * When the JSON has no report_no_fatal_log key, the field keeps its true initial value,
     * because Gson builds the object through the no-arg constructor.
     */
    @SerializedName("report_no_fatal_log")
    private boolean reportNoFatalLog = true;

    public boolean getReportNoFatalLog(){
        return reportNoFatalLog;
    }

    @Override
    public String toString() {
        return "EndpointConfigModel{" +
                "reportNoFatalLog=" + reportNoFatalLog +
                '}';
    }
}
