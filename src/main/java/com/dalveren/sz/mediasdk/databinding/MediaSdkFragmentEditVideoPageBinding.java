/*
 * Binds the video edit page layout, exposing the FrameLayout root as videoFrame and a required
 * child FrameLayout as controlFrame. inflate builds the tree from
 * LayoutRes.media_sdk_fragment_edit_video_page and bind resolves control_frame. rootView and
 * videoFrame always refer to the same object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkFragmentEditVideoPageBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final FrameLayout videoFrame;

   @NonNull
   public final FrameLayout controlFrame;

   public MediaSdkFragmentEditVideoPageBinding(
         @NonNull FrameLayout rootView,
         @NonNull FrameLayout videoFrame,
         @NonNull FrameLayout controlFrame
   ) {
      this.rootView = rootView;
      this.videoFrame = videoFrame;
      this.controlFrame = controlFrame;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkFragmentEditVideoPageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies LayoutParams only. Attaching is done below on request, and parent must
      // then be non-null.
      View root = inflater.inflate(LayoutRes.media_sdk_fragment_edit_video_page, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkFragmentEditVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkFragmentEditVideoPageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The root cast runs before any lookup and needs no ID. A root that is not a FrameLayout
         // throws ClassCastException before control_frame is searched.
         FrameLayout videoFrame = (FrameLayout) rootView;

         id = ViewIds.control_frame;
         FrameLayout controlFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (controlFrame == null) {
            break missingId;
         }

         // videoFrame fills both the rootView and videoFrame arguments.
         return new MediaSdkFragmentEditVideoPageBinding(videoFrame, videoFrame,
               controlFrame);
      }
      // Only control_frame can reach here, so its full resource name ends up in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
