package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * Id resources of the capture overlays.
 */
public final class KycId {

    private KycId() {
    }

    public static final int close_view = R.id.close_view;
    public static final int frame_view = R.id.frame_view;
    public static final int hint_text_view = R.id.hint_text_view;
    public static final int start_view = R.id.start_view;
}
