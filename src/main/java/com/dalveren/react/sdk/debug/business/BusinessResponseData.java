package com.dalveren.react.sdk.debug.business;

import java.util.List;

/**
 * Reply of package/get_all_by_project: ret 0 on success, with the businesses.
 */
public class BusinessResponseData {
    private int ret;
    private List<BusinessItem> data;

    public int getRet() {
        return ret;
    }

    public List<BusinessItem> getData() {
        return data;
    }
}
