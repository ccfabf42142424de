/*
 * Declares a Call that fetches toggles from api/v4/platform/get_tob_ft, sending userId under the
 * name userid and yielding a FeatureToggleResponse.
 */
package com.dalveren.app.network.http.api;

import com.dalveren.app.network.http.data.FeatureToggleResponse;
import com.dalveren.okretrofit.Call;
import com.dalveren.okretrofit.http.EncodedNameParam;
import com.dalveren.okretrofit.http.MethodName;

public interface TobFeatureToggleApi {

    @MethodName("api/v4/platform/get_tob_ft")
    Call<FeatureToggleResponse> fetchFeatureToggles(@EncodedNameParam("userid") Long userId);
}
