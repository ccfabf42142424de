/*
 * Overlay view for the avatar camera. It inflates its layout into itself and hands the base camera
 * page the views it needs through the OverlayViews getters.
 */
package com.dalveren.kyc.facial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.kyc.databinding.ViewAvatarCaptureOverlayBinding;
import com.dalveren.photo.camera.iview.OverlayViews;

public class KycAvatarCaptureOverlay extends ConstraintLayout implements OverlayViews {

    public ViewAvatarCaptureOverlayBinding binding;

    public KycAvatarCaptureOverlay(Context context) {
        // The shorter constructors delegate to the three-argument one, so the binding is inflated
        // whichever constructor is used.
        this(context, null);
    }

    public KycAvatarCaptureOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycAvatarCaptureOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ViewAvatarCaptureOverlayBinding.inflate(inflater, this);
    }

    /**
     * Each getter maps a camera role to a fixed view in the layout; for example, the close control
     * is the top-left corner view and the frame image is the bottom-left corner view.
     */
    @Override
    public View getCloseView() {
        return binding.topLeftCorner;
    }

    @Override
    public View getSwitchView() {
        return binding.bottomRightCorner;
    }

    @Override
    public View getStartView() {
        return binding.guideImg;
    }

    @Override
    public View getFlashView() {
        return binding.topRightCorner;
    }

    @Override
    public ImageView getFrameView() {
        return binding.bottomLeftCorner;
    }

    @Override
    public TextView getUpperTextView() {
        return binding.topTip;
    }

    @Override
    public TextView getHintTextView() {
        return binding.bottomTip;
    }
}
