/*
 * Declares a Call that fetches feature toggles from api/v2/get_feature_toggles, sending userId
 * under the name userid and yielding a FeatureToggleResponse.
 */
package com.dalveren.app.network.http.api;

import com.dalveren.app.network.http.data.FeatureToggleResponse;
import com.dalveren.okretrofit.Call;
import com.dalveren.okretrofit.http.EncodedNameParam;
import com.dalveren.okretrofit.http.MethodName;

public interface LegacyFeatureToggleApi {

    @MethodName("api/v2/get_feature_toggles")
    Call<FeatureToggleResponse> fetchFeatureToggles(@EncodedNameParam("userid") Long userId);
}
