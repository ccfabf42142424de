/*
 * Binds the camera fragment layout. inflate builds the tree from
 * LayoutRes.media_sdk_fragment_camera, and bind resolves the CenterTabLayout, an overlay
 * ConstraintLayout and a ScrollControlViewPager, throwing if any is absent. The root
 * ConstraintLayout also serves as contentLayout, so rootView and contentLayout always refer to the
 * same object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.ScrollControlViewPager;
import com.dalveren.sz.mediasdk.widget.tab.CenterTabLayout;

public final class MediaSdkFragmentCameraBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final CenterTabLayout tabLayout;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ConstraintLayout overlayLayout;

   @NonNull
   public final ScrollControlViewPager pager;

   public MediaSdkFragmentCameraBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull CenterTabLayout tabLayout,
         @NonNull ConstraintLayout contentLayout,
         @NonNull ConstraintLayout overlayLayout,
         @NonNull ScrollControlViewPager pager
   ) {
      this.rootView = rootView;
      this.tabLayout = tabLayout;
      this.contentLayout = contentLayout;
      this.overlayLayout = overlayLayout;
      this.pager = pager;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed only for LayoutParams. Attaching happens below on request, and parent
      // must then be non-null.
      View root = inflater.inflate(LayoutRes.media_sdk_fragment_camera, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkFragmentCameraBinding bind(@NonNull View rootView) {
      int id;
      // Lookup order is tab_layout, overlay_layout, then view_pager. id is assigned before each
      // search, so after a break it names the first missing view.
      missingId: {
         id = ViewIds.tab_layout;
         CenterTabLayout tabLayout = (CenterTabLayout) ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) {
            break missingId;
         }

         // No ID lookup here; the root is cast and reused, and a root that is not a
         // ConstraintLayout throws ClassCastException. Because this cast sits after the tab_layout
         // check, a missing tab_layout is reported before any cast failure.
         ConstraintLayout contentLayout = (ConstraintLayout) rootView;

         id = ViewIds.overlay_layout;
         ConstraintLayout overlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (overlayLayout == null) {
            break missingId;
         }

         id = ViewIds.view_pager;
         ScrollControlViewPager pager = (ScrollControlViewPager) ViewBindings.findChildViewById(rootView, id);
         if (pager == null) {
            break missingId;
         }

         // contentLayout is passed twice, filling both rootView and contentLayout.
         return new MediaSdkFragmentCameraBinding(contentLayout, tabLayout,
               contentLayout, overlayLayout, pager);
      }
      // Turns the failing ID into its full resource name for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
