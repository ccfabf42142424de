/*
 * Binds the album fragment layout. inflate creates the tree from
 * LayoutRes.media_sdk_fragment_album, and bind resolves four required children under the
 * DrawShadowFrameLayout root, throwing if any is absent. The returned object keeps final
 * references, so fragment code can reach the group view, gallery view and both containers
 * directly.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sdk.ui.DrawShadowFrameLayout;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.gallery.MediaPickGalleryGroupView;
import com.dalveren.sz.mediasdk.ui.view.gallery.MediaPickGalleryView;

public final class MediaSdkFragmentAlbumBinding implements ViewBinding {
   @NonNull
   public final DrawShadowFrameLayout rootView;

   @NonNull
   public final MediaPickGalleryGroupView groupView;

   @NonNull
   public final MediaPickGalleryView galleryView;

   @NonNull
   public final FrameLayout contentFrame;

   @NonNull
   public final RelativeLayout relativeContainer;

   /**
    * Holds the views exactly as passed; no lookup or validation happens here, so bind is the only
    * shown place that guarantees they belong to one tree.
    */
   public MediaSdkFragmentAlbumBinding(
         @NonNull DrawShadowFrameLayout rootView,
         @NonNull MediaPickGalleryGroupView groupView,
         @NonNull MediaPickGalleryView galleryView,
         @NonNull FrameLayout contentFrame,
         @NonNull RelativeLayout relativeContainer
   ) {
      this.rootView = rootView;
      this.groupView = groupView;
      this.galleryView = galleryView;
      this.contentFrame = contentFrame;
      this.relativeContainer = relativeContainer;
   }

   @Override
   @NonNull
   public DrawShadowFrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but attachToRoot false gives the root LayoutParams from parent. The
      // addView below attaches it only on request and needs a non-null parent in that case.
      View root = inflater.inflate(LayoutRes.media_sdk_fragment_album, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkFragmentAlbumBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so a break out of this block leaves it naming the first
      // missing view. For example, if gallery_view is absent, group_view was found, id equals
      // ViewIds.gallery_view, and content_frame and relative_container are never searched.
      missingId: {
         id = ViewIds.group_view;
         MediaPickGalleryGroupView groupView = (MediaPickGalleryGroupView) ViewBindings.findChildViewById(rootView, id);
         if (groupView == null) {
            break missingId;
         }

         id = ViewIds.gallery_view;
         MediaPickGalleryView galleryView = (MediaPickGalleryView) ViewBindings.findChildViewById(rootView, id);
         if (galleryView == null) {
            break missingId;
         }

         id = ViewIds.content_frame;
         FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (contentFrame == null) {
            break missingId;
         }

         id = ViewIds.relative_container;
         RelativeLayout relativeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (relativeContainer == null) {
            break missingId;
         }

         // The root is cast, not looked up. A root that is not a DrawShadowFrameLayout therefore
         // causes ClassCastException rather than the missing-view error.
         return new MediaSdkFragmentAlbumBinding((DrawShadowFrameLayout) rootView, groupView,
               galleryView, contentFrame, relativeContainer);
      }
      // The failing ID is turned into its full resource name for the message of the thrown
      // NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
