/*
 * Describes one address as JSON fields, where Gson reads and writes the snake_case names given by
 * each SerializedName, and builds one from an AddressViewData. The companion's fromViewData copies
 * the form values across and turns the level-one, level-two and level-three codes into the state,
 * city and district ids.
 */
package com.dalveren.kyc.address.viewdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonAddress(
        @SerializedName("state_id")
        val stateId: Long?,
        @SerializedName("city_id")
        var cityId: Long? = 0,
        @SerializedName("district_id")
        var districtId: Long? = 0,
        @SerializedName("sub_district_id")
        var subDistrictId: Long? = 0,
        @SerializedName("postal_code")
        val postalCode: String?,
        @SerializedName("detail_addr")
        val detailAddr: String?,
        @SerializedName("other_detail_addr")
        val otherDetailAddr: String?,
        @SerializedName("latitude")
        val latitude: String?,
        @SerializedName("longitude")
        val longitude: String?,
        @SerializedName("house_no")
        val houseNo: String?,
        @SerializedName("building")
        val building: String?,
        @SerializedName("village")
        val village: String?,
        @SerializedName("village_no")
        val villageNo: String?,
        @SerializedName("alley")
        val alley: String?,
        @SerializedName("road")
        val road: String?
) {

    companion object {

        fun fromViewData(addressViewData: AddressViewData): CommonAddress {

            // If the level-one address or its code is null, the state id falls back to 0. Latitude
            // and longitude become strings through toString.
            return CommonAddress(
                    stateId = addressViewData.level1Address?.code ?: 0,
                    postalCode = addressViewData.postalCode,
                    detailAddr = addressViewData.detailedAddress,
                    otherDetailAddr = addressViewData.otherDetailAddress,
                    latitude = addressViewData.latitude.toString(),
                    longitude = addressViewData.longitude.toString(),
                    houseNo = addressViewData.houseNo,
                    building = addressViewData.building,
                    village = addressViewData.village,
                    villageNo = addressViewData.villageNo,
                    alley = addressViewData.alley,
                    road = addressViewData.road
            ).apply {
                // City and district are set after construction. subDistrictId is never set here
                // and keeps its default of 0.
                cityId = addressViewData.level2Address.code
                districtId = addressViewData.level3Address.code
            }
        }
    }
}
