/*
 * Gson-mapped description of a dial-test job: timing values, a task id and a list of per-target
 * tasks. Keys are matched by the SerializedName values, so JSON names such as timegap and oper map
 * to fields with other names. The -1 and null initial values remain when the JSON does not supply
 * a key.
 */
package com.dalveren.sz.endpoint.dialtest.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class MMCEndpointDetect implements Serializable {
    @SerializedName("delay")
    public int delay = -1;
    @SerializedName("loop")
    public int loop = -1;
    @SerializedName("enable")
    public int enable = -1;
    @SerializedName("timegap")
    public int gap = -1;
    @SerializedName("taskid")
    public String taskId = null;
    @SerializedName("tasks")

    public List<MMCDialTaskModel> tasks = null;

    /**
     * One target in the job: domain, url, operation and MTR round count, each keyed by its JSON
     * name.
     */
    @Keep
    public class MMCDialTaskModel {
        @SerializedName("domain")
        public String domain = null;
        @SerializedName("url")
        public String url = null;
        @SerializedName("oper")
        public String operation = null;
        /**
         * Stays -1 when mtr_count is absent.
         */
        @SerializedName("mtr_count")
        public int mtrCount = -1;

        @NonNull
        @Override
        public String toString() {
            return "MMCDialTaskModel {domain = " + domain + ", src = " + url + ", operation = " + operation + ", mtrCount = " + mtrCount + "}";
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "MMCEndpointDetect {delay = " + delay +
                ",loop = " + loop +
                ",gap= " + gap +
                ", enable= "+ enable +
                ",taskId = " + taskId +
                ",tasks = " + ((tasks == null) ? "null" : tasks.toString() + "}");
    }
}
