/*
 * Builds Fresco drawee views that display the animated image resource StringIds.animatedImage.
 * applyResourceImage configures an existing view, and createResourceView creates a new view and
 * applies the same kind of controller to it.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalveren.app.StringIds;

public class FrescoImageHelper {

  public void applyResourceImage(@NonNull SimpleDraweeView draweeView) {
    // The request is built from a resource id, and auto-play starts the animation as soon as it
    // loads, with no manual start needed.
    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
        .setImageRequest(
            ImageRequestBuilder.newBuilderWithResourceId(StringIds.animatedImage)
                .build())
        .setAutoPlayAnimations(true)
        .build();
    draweeView.setController(draweeController);
  }

  public View createResourceView(Context context) {
    SimpleDraweeView draweeView = new SimpleDraweeView(context);
    applyResourceImage(draweeView);
    return draweeView;
  }
}
