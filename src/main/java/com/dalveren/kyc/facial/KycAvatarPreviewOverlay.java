/*
 * Inflates the avatar preview overlay layout into this ConstraintLayout and gives the camera
 * screen its controls through PreviewOverlayViews. The four corner views of the binding serve as
 * the result, confirm, close and restart views. The hint text view is found by OverlayHints among
 * this layout's children. Every constructor chains to the three-argument one, so the binding is
 * set before any getter can run.
 */
package com.dalveren.kyc.facial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.kyc.databinding.ViewAvatarPreviewOverlayBinding;
import com.dalveren.photo.camera.iview.OverlayHints;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;

public class KycAvatarPreviewOverlay extends ConstraintLayout implements PreviewOverlayViews {

    public ViewAvatarPreviewOverlayBinding binding;

    public KycAvatarPreviewOverlay(Context context) {
        this(context, null);
    }

    public KycAvatarPreviewOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycAvatarPreviewOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two-argument binding inflate adds the layout's views directly under this layout, so
        // no extra parent view is created.
        binding = ViewAvatarPreviewOverlayBinding.inflate(inflater, this);
    }

    @Override
    public TextView getHintView() {
        return OverlayHints.findHintView(this);
    }

    @Override
    public ImageView getShowResultView() {
        return binding.bottomRightCorner;
    }

    @Override
    public View getConfirmView() {
        return binding.topLeftCorner;
    }

    @Override
    public View getCloseView() {
        return binding.topRightCorner;
    }

    @Override
    public View getRestartView() {
        return binding.bottomLeftCorner;
    }
}
