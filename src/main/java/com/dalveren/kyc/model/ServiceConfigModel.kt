/*
 * Service configuration deserialized by Gson, exposing only whether the food config's request
 * state equals 4.
 */
package com.dalveren.kyc.model

import com.google.gson.annotations.SerializedName

class ServiceConfigModel : BaseKycModel() {
    @SerializedName("shopee_pay_config")
    private var shopeePayConfig: ServiceConfig? = null
    @SerializedName("shopee_food_config")
    private var shopeeFoodConfig: ServiceConfig? = null

    // true only when the food service request state is 4
    fun isFoodRequestStateFour(): Boolean {
        // Gives false when the food config is absent, because the null-safe comparison with 4
        // fails.
        return shopeeFoodConfig?.serviceRequestState == 4
    }

    override fun getType(): Int = 6

    inner class ServiceConfig {
        @SerializedName("service_request_state")
        var serviceRequestState: Int = 0
            /**
             * With a private setter, deserialization is the only way this leaves its default of 0.
             */
            private set
    }
}
