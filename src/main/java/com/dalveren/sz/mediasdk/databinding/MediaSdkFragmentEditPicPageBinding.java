/*
 * Binds the picture edit page layout: a FrameLayout root holding one required AppCompatImageView
 * found by image_view. inflate builds the tree from LayoutRes.media_sdk_fragment_edit_pic_page and
 * bind resolves the image. contentFrame is the root itself, so rootView and contentFrame always
 * refer to the same object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkFragmentEditPicPageBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final FrameLayout contentFrame;

   public MediaSdkFragmentEditPicPageBinding(
         @NonNull FrameLayout rootView,
         @NonNull AppCompatImageView imageView,
         @NonNull FrameLayout contentFrame
   ) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.contentFrame = contentFrame;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkFragmentEditPicPageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only provides LayoutParams. Attaching is done below on request, which requires a
      // non-null parent.
      View root = inflater.inflate(LayoutRes.media_sdk_fragment_edit_pic_page, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkFragmentEditPicPageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkFragmentEditPicPageBinding bind(@NonNull View rootView) {
      int id;
      // image_view is the only lookup, so it is the only ID that can reach the error path below.
      missingId: {
         id = ViewIds.image_view;
         AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }

         // The root is cast rather than looked up, so a root that is not a FrameLayout throws
         // ClassCastException.
         FrameLayout contentFrame = (FrameLayout) rootView;

         return new MediaSdkFragmentEditPicPageBinding((FrameLayout) rootView, imageView,
               contentFrame);
      }
      // Builds the message from the full resource name of image_view, the only ID that can fail
      // here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
