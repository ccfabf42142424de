/*
 * Declares a Call that fetches feature toggles from api/v4/platform/get_ft_v2, sending userId
 * under the name userid and yielding a FeatureToggleResponse.
 */
package com.dalveren.app.network.http.api;

import com.dalveren.app.network.http.data.FeatureToggleResponse;
import com.dalveren.okretrofit.Call;
import com.dalveren.okretrofit.http.EncodedNameParam;
import com.dalveren.okretrofit.http.MethodName;

public interface PlatformFeatureToggleApi {

    @MethodName("api/v4/platform/get_ft_v2")
    Call<FeatureToggleResponse> fetchFeatureToggles(@EncodedNameParam("userid") Long userId);
}
