/*
 * Pairs the inherited error fields with a final toggle list fixed by the constructor, which
 * accepts null.
 */
package com.dalveren.app.network.http.data;

import java.util.List;

public class FeatureToggleResponse extends BaseResponse {
    private static final String TAG = "FeatureToggleResponse";

    public final List<FeatureToggle> data;

    public FeatureToggleResponse(List<FeatureToggle> data) {
        this.data = data;
    }
}
