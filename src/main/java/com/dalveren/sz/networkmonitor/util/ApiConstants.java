package com.dalveren.sz.networkmonitor.util;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSDomainUtil;

/**
 * Server address and paths of the network monitor API.
 */
public final class ApiConstants {

    public static final String BASE_URL = MMSDomainUtil.buildUrl("endpoint.mms");

    public static final String CONFIG_PATH = "api/v1/network/config";

    private ApiConstants() {
    }
}
