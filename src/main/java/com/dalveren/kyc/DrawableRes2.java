package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * Drawable resources of the identity check screens.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int avatarCaptureFrame = R.drawable.kyc_avatar_capture_frame;
    public static final int facialExampleHeader = R.drawable.kyc_facial_example_header;
    public static final int facialVerificationStart = R.drawable.kyc_facial_verification_start;
    public static final int helpIcon = R.drawable.kyc_help_icon;
    public static final int loadingProgressDrawable = R.drawable.kyc_loading_progress_drawable;
    public static final int photo_display_background = R.drawable.kyc_photo_display_background;
    public static final int placeholder_background_disabled = R.drawable.kyc_placeholder_background_disabled;
    public static final int placeholder_background_editable = R.drawable.kyc_placeholder_background_editable;
    public static final int recognitionFailed = R.drawable.kyc_recognition_failed;
    public static final int step1 = R.drawable.kyc_step1;
    public static final int step2 = R.drawable.kyc_step2;
    public static final int step3 = R.drawable.kyc_step3;
    public static final int step4 = R.drawable.kyc_step4;
    public static final int storePhotoExampleIcon = R.drawable.kyc_store_photo_example_icon;
    public static final int upload_failed_background = R.drawable.kyc_upload_failed_background;
    public static final int uploading_background = R.drawable.kyc_uploading_background;
    public static final int verificationFailed = R.drawable.kyc_verification_failed;
    public static final int verificationSuccess = R.drawable.kyc_verification_success;
}
