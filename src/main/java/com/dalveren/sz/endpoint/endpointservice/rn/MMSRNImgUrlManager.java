package com.dalveren.sz.endpoint.endpointservice.rn;

import androidx.annotation.Keep;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * The image URL React Native module under the endpoint service package; the same module as
 * com.dalveren.sz.mmsimageurlrn.modules.MMSRNImgUrlManager.
 */
@Keep
public class MMSRNImgUrlManager extends com.dalveren.sz.mmsimageurlrn.modules.MMSRNImgUrlManager {

    public MMSRNImgUrlManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
