package com.dalveren.react.sdk.debug.bundle;

import java.util.List;

/**
 * Reply of package/list: ret 0 on success, with the bundles of one business.
 */
public class BundleResponseData {
    private int ret;
    private List<BundleItem> data;

    public int getRet() {
        return ret;
    }

    public List<BundleItem> getData() {
        return data;
    }
}
