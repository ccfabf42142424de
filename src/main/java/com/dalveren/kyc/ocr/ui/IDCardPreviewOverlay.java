/*
 * Overlay that inflates the idCardPreviewOverlay layout into itself on construction and exposes
 * its confirm, restart, close and result image views through PreviewOverlayViews. The hint is kept
 * in a field for showHint, while getHintView looks one up through OverlayHints instead.
 */
package com.dalveren.kyc.ocr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.photo.camera.iview.OverlayHints;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;

public class IDCardPreviewOverlay extends ConstraintLayout implements PreviewOverlayViews {

    public ImageView confirmView;
    public ImageView restartView;
    public ImageView closeView;
    public ImageView showResultView;
    public TextView hintView;

    /**
     * Create instance programmatically
     */
    public IDCardPreviewOverlay(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public View getConfirmView() {
        return confirmView;
    }

    @Override
    public View getRestartView() {
        return restartView;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public ImageView getShowResultView() {
        return showResultView;
    }

    /**
     * Only makes the hint visible, and nothing here hides it again. It throws unless initViews
     * found a previewHint view.
     */
    public void showHint() {
        hintView.setVisibility(VISIBLE);
    }

    @Override
    public TextView getHintView() {
        // Returns whatever OverlayHints finds under this layout rather than the hintView field.
        return OverlayHints.findHintView(this);
    }

    /**
     * Final since the constructor calls it. Each cast assumes the id names an ImageView or
     * TextView, and throws ClassCastException otherwise.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(
                LayoutIds.idCardPreviewOverlay, this);

        confirmView = (ImageView) findViewById(KycIds.confirm);
        restartView = (ImageView) findViewById(KycIds.restart);
        closeView = (ImageView) findViewById(KycIds.previewClose);
        showResultView = (ImageView) findViewById(KycIds.result);
        hintView = (TextView) findViewById(KycIds.previewHint);
    }
}
