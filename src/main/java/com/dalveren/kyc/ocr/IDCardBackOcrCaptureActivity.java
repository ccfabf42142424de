/*
 * Capture screen for the back of an ID card. It overrides the landscape and portrait overlay
 * factory methods so each overlay shows the back-side frame image.
 */
package com.dalveren.kyc.ocr;

import com.dalveren.kyc.KycDrawable;
import com.dalveren.kyc.ocr.ui.IDCardCaptureOverlay;
import com.dalveren.kyc.ocr.ui.IDCardCapturePortraitOverlay;
import com.dalveren.photo.camera.iview.OverlayViews;

public class IDCardBackOcrCaptureActivity extends OcrCaptureActivity {

    @Override
    public OverlayViews createIdCardOverlay() {
        IDCardCaptureOverlay overlay = new IDCardCaptureOverlay(this);
        overlay.getFrameView().setImageResource(KycDrawable.id_card_back_frame);
        return overlay;
    }

    @Override
    public OverlayViews createPortraitOverlay() {
        // Setting the image right after construction works because this overlay inflates its
        // layout and finds frameView in its constructor.
        IDCardCapturePortraitOverlay overlay = new IDCardCapturePortraitOverlay(this);
        overlay.getFrameView().setImageResource(KycDrawable.id_card_back_frame_portrait);
        return overlay;
    }

}
