package com.dalveren.react.sdk.debug;

import com.dalveren.react.sdk.packagemanager.update.ResponseData;

/**
 * Reply of package/get_by_ver: the business of one bundle version with its zips.
 */
public class Manifest {
    private int ret;
    private ResponseData.Business data;

    public int getRet() {
        return ret;
    }

    public ResponseData.Business getData() {
        return data;
    }
}
