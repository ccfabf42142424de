/*
 * Binds the base album fragment layout, whose root is a ConstraintLayout. inflate builds the tree
 * from LayoutRes.media_sdk_fragment_base_album, and bind resolves six required children by ID,
 * failing on the first that is absent. The binding holds the top and bottom frames, an image, a
 * linear container, a title and a NoScrollViewPager as final fields. Three field names differ from
 * their IDs: imageView, linearContainer and titleText come from album_image, album_container and
 * album_title.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.viewpager.NoScrollViewPager;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkFragmentBaseAlbumBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout topFrame;

   @NonNull
   public final FrameLayout bottomFrame;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final LinearLayout linearContainer;

   @NonNull
   public final RobotoTextView titleText;

   @NonNull
   public final NoScrollViewPager viewPager;

   /**
    * Only stores the given views. Keeping them from one inflated tree is up to the caller, which
    * in the shown code is bind.
    */
   public MediaSdkFragmentBaseAlbumBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull FrameLayout topFrame,
         @NonNull FrameLayout bottomFrame,
         @NonNull ImageView imageView,
         @NonNull LinearLayout linearContainer,
         @NonNull RobotoTextView titleText,
         @NonNull NoScrollViewPager viewPager
   ) {
      this.rootView = rootView;
      this.topFrame = topFrame;
      this.bottomFrame = bottomFrame;
      this.imageView = imageView;
      this.linearContainer = linearContainer;
      this.titleText = titleText;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkFragmentBaseAlbumBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies LayoutParams without attaching. Attaching is done separately below and,
      // when requested, needs a non-null parent.
      View root = inflater.inflate(LayoutRes.media_sdk_fragment_base_album, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkFragmentBaseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is inflated detached and without parent-derived LayoutParams.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkFragmentBaseAlbumBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run top_frame, bottom_frame, album_image, album_container, album_title, then
      // view_pager. Each assigns id first, so a break leaves id at the first missing one. If
      // album_title is absent, for instance, the four before it were found and view_pager is not
      // searched.
      missingId: {
         id = ViewIds.top_frame;
         FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (topFrame == null) {
            break missingId;
         }

         id = ViewIds.bottom_frame;
         FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (bottomFrame == null) {
            break missingId;
         }

         id = ViewIds.album_image;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }

         id = ViewIds.album_container;
         LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (linearContainer == null) {
            break missingId;
         }

         id = ViewIds.album_title;
         RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = ViewIds.view_pager;
         NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
         if (viewPager == null) {
            break missingId;
         }

         // The root itself is cast, so a root that is not a ConstraintLayout throws
         // ClassCastException instead of the missing-view error.
         return new MediaSdkFragmentBaseAlbumBinding((ConstraintLayout) rootView, topFrame,
               bottomFrame, imageView, linearContainer, titleText, viewPager);
      }
      // Converts the failing ID to its full resource name for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
