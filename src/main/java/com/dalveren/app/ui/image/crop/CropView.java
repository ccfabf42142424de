package com.dalveren.app.ui.image.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalveren.app.AppStrings;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.sz.mediasdk.mediautils.utils.BitmapUtils;
import com.ixtefen.cropimage.library.CropImageView;

import java.io.File;

/**
 * Crops the image at path to the xRatio:yRatio frame (at most targetWidth x targetHeight when
 * these are positive). Confirm saves the crop to a new file and ends the activity with its path in
 * the "image" extra; cancel ends it without one.
 */
public class CropView extends FrameLayout {

    public CustomCropImageView cropImageView;
    public View cancelView;
    public View confirmView;
    public ViewGroup containerView;

    public PageTracker tracker;
    public ActionBar actionBar;
    public Activity activity;
    public Navigator navigator;
    public CropPresenter presenter;
    public LoadingOverlay loadingOverlay;
    public ViewLifecycleObserver viewLifecycleObserver;

    public final String path;
    public final int xRatio;
    public final int yRatio;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean circle;
    public int fromSource;
    public String outputPath;

    public CropView(Context context, String path, int xRatio, int yRatio, int targetWidth, int targetHeight,
                    boolean circle) {
        super(context);
        this.path = path;
        this.xRatio = xRatio;
        this.yRatio = yRatio;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.circle = circle;
        ((CropComponent) ((ComponentProvider<?>) context).getComponent()).inject(this);
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * Runs once the layout's views are bound.
     */
    public void afterViews() {
        viewLifecycleObserver.attach(presenter);
        presenter.attach(this);
        if (path == null) {
            activity.finish();
            return;
        }
        outputPath = new File(getContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg").getPath();
        // A file:// address (as the web page's media controller hands the picture on) is read as
        // its path: the crop is saved from the file.
        final String file = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        CropParams params = new CropParams()
                .setInputPath(file)
                .setOutputPath(outputPath)
                .setRatioAndMaxSide(Math.max(1, xRatio), Math.max(1, yRatio), -1);
        if (targetWidth > 0) {
            params.setTargetWidth(targetWidth);
        }
        if (targetHeight > 0) {
            params.setTargetHeight(targetHeight);
        }
        // The file is decoded here, sampled to the screen: Picasso 2.5.2 resets its stream after
        // the size pass and fails ("Cannot reset") when that pass read more than 64 KB, so such
        // pictures never reached the crop view.
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        cropImageView.setSource(new CropImageView.BitmapSource() {
            @Override
            public Bitmap loadBitmap() {
                return BitmapUtils.decodeSampledBitmap(file, metrics.widthPixels, metrics.heightPixels);
            }

            @Override
            public Bitmap loadScaledBitmap(int width, int height) {
                return BitmapUtils.decodeSampledBitmap(file, width, height);
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        cropImageView.setParams(params);
        cropImageView.setSaveListener(state -> {
            loadingOverlay.hide();
            if (state == CustomCropImageView.State.SUCCESS) {
                Intent result = new Intent();
                result.putExtra("image", outputPath);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            } else {
                Toast.makeText(getContext(), AppStrings.saveImageFailed, Toast.LENGTH_SHORT).show();
            }
        });
        cancelView.setOnClickListener(v -> {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        });
        confirmView.setOnClickListener(v -> {
            loadingOverlay.show();
            cropImageView.saveCrop();
        });
    }
}
