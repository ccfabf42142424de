/*
 * Shows a React image that can be given a tint through a color filter. setMonochrome first makes
 * the image gray, then adds a per-channel offset worked out from the mask color and strength. Any
 * exception while building the filter is logged and the image keeps its current filter.
 */
package com.dalveren.app.react.view.effectimage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.react.views.image.ReactImageView;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RNEffectImageView extends ReactImageView {
    private static final String TAG = "RNEffectImageView";
    private List<BasePostprocessor> mPostProcessors = new ArrayList<>();

    public RNEffectImageView(Context context, AbstractDraweeControllerBuilder gapiControllerBuilder, Object callerContext) {
        super(context, gapiControllerBuilder, null, callerContext);
    }

    /**
     * A null processor is ignored.
     */
    public void addPostProcessor(BasePostprocessor processor) {
        if (processor != null) {
            mPostProcessors.add(processor);
        }
    }

    public void setMonochrome(int colorMask, float colorMaskStrength) {
        try {
            int tintR = Color.red(colorMask);
            int tintG = Color.green(colorMask);
            int tintB = Color.blue(colorMask);

            float r = tintR;
            float g = tintG;
            float b = tintB;

            ColorMatrix cMatrix = new ColorMatrix();
            // The grayscale matrix is applied first, so the tint offsets below are added to gray
            // pixels.
            cMatrix.postConcat(RNEffectImageViewManager.GRAYSCALE_MATRIX);

            // Convert tint color to grayscale color, then scale down
            float lr = (r / 255.f) * r * colorMaskStrength;
            float lg = (g / 255.f) * g * colorMaskStrength;
            float lb = (b / 255.f) * b * colorMaskStrength;

            // The fifth column of each row is added to that channel after scaling, so this matrix
            // only shifts red, green and blue by the offsets and leaves alpha unchanged.
            ColorMatrix colorMatrix =
                new ColorMatrix(
                    new float[] {
                    1, 0, 0, 0, lr,
                    0, 1, 0, 0, lg,
                    0, 0, 1, 0, lb,
                    0, 0, 0, 1, 0
                    });
            cMatrix.postConcat(colorMatrix);

            setColorFilter(new ColorMatrixColorFilter(cMatrix));
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }
}
