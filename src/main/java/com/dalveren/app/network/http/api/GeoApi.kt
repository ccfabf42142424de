package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.GeoAddressResponse
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.EncodedNameParam
import com.dalveren.okretrofit.http.MethodName

/**
 * Float coordinates keep only about seven significant digits.
 */
interface GeoApi {
    @MethodName("api/v2/geo/get_address_by_geo")
    fun getAddressByGeo(@EncodedNameParam("lat") lat: Float, @EncodedNameParam("lon") lon: Float): Call<GeoAddressResponse>
}
