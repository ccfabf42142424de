/*
 * Gson-read request carrying tob_uid, which reads as 0 when the key is absent.
 */
package com.dalveren.kyc.rn.protocol;

import com.google.gson.annotations.SerializedName;

public class TobLoginRequest {

    @SerializedName("tob_uid")
    private long tobUid;

    public long getTobUid() {
        return tobUid;
    }
}
