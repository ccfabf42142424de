package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * Layout resources of the capture overlays.
 */
public final class KycLayout {

    private KycLayout() {
    }

    public static final int id_card_capture_portrait_overlay = R.layout.kyc_id_card_capture_portrait_overlay;
}
