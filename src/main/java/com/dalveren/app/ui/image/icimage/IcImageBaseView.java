package com.dalveren.app.ui.image.icimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalveren.app.data.viewmodel.camera.IcCamera3Info;
import com.dalveren.app.data.viewmodel.camera.PhotoFrameInfo;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.image.bound.PhotoFrameView;
import com.dalveren.app.ui.image.icimage.tracking.IcCameraTracker;
import com.dalveren.app.util.ComponentProvider;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows a photo just taken of an ID card inside its frame. The action (tick) button accepts it:
 * the activity ends with the path in "imagePath". A tap on the overlay takes it back: the activity
 * ends without a result.
 */
public abstract class IcImageBaseView extends FrameLayout {

    public Activity activity;
    public LoadingOverlay loadingOverlay;
    public PageTracker pageTracker;

    public ImageView imageView;
    public PhotoFrameView photoFrameView;
    public View overlayView;
    public ImageButton actionButton;

    public final String imagePath;
    public final PhotoFrameInfo frameInfo;
    public final IcCamera3Info cameraInfo;
    public final int cameraMode;

    public IcImageBaseView(Context context, String imagePath, PhotoFrameInfo frameInfo, IcCamera3Info cameraInfo,
                           int cameraMode) {
        super(context);
        this.imagePath = imagePath;
        this.frameInfo = frameInfo;
        this.cameraInfo = cameraInfo;
        this.cameraMode = cameraMode;
        ((IcImageInjector) ((ComponentProvider<?>) context).getComponent()).injectIcImageView(this);
    }

    /**
     * Runs once the layout's views are bound.
     */
    public void afterViews() {
        if (imagePath != null) {
            Uri uri = imagePath.contains("://") ? Uri.parse(imagePath) : Uri.fromFile(new File(imagePath));
            Picasso.with(getContext()).load(uri).fit().centerInside().into(imageView);
        }
        if (photoFrameView != null) {
            if (frameInfo != null) {
                photoFrameView.setFrameInfo(frameInfo);
                photoFrameView.setVisibility(VISIBLE);
            } else {
                photoFrameView.setVisibility(GONE);
            }
        }
    }

    public void onOverlayClicked() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public void onActionButtonClicked() {
        IcCameraTracker.INSTANCE.reportTickButton(pageTracker, cameraInfo);
        Intent result = new Intent();
        result.putExtra("imagePath", imagePath);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
