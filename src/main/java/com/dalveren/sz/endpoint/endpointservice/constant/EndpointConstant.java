/*
 * Returns the JSON media type constant held by MmsCountryApi through a static accessor.
 */
package com.dalveren.sz.endpoint.endpointservice.constant;

import com.dalveren.sz.endpoint.endpointservice.utils.MmsCountryApi;

public class EndpointConstant {
    public static String getEndpointConstant(){
        return MmsCountryApi.JSON_MEDIA_TYPE;
    }
}
