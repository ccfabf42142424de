package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * Drawable resources of the identity check screens.
 */
public final class KycDrawable {

    private KycDrawable() {
    }

    public static final int id_card_back_frame = R.drawable.kyc_id_card_back_frame;
    public static final int id_card_back_frame_portrait = R.drawable.kyc_id_card_back_frame_portrait;
}
