package com.dalveren.kyc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant's service settings from the "service_info" page: which services are configured.
 */
public class MerchantServiceInfo extends PageModel {

    @SerializedName("shopee_food_config")
    private ServiceConfig foodConfig;

    /** True when a food service config is present and its request state is active (4). */
    public boolean isFoodConfigActive() {
        return foodConfig != null && foodConfig.serviceRequestState == 4;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    public static class ServiceConfig {
        @SerializedName("service_request_state")
        public int serviceRequestState;
    }
}
