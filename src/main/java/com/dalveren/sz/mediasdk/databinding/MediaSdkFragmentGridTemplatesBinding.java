/*
 * Binds the grid templates fragment layout. inflate builds the tree from
 * LayoutRes.media_sdk_fragment_grid_templates, and bind resolves a loading view, a network error
 * section and a RecyclerView under the FrameLayout root. The network error section is exposed as
 * its own MediaSdkLayoutNetworkErrorBinding rather than as a bare view, so its children are
 * reached through networkErrorBinding.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkFragmentGridTemplatesBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final SSZMediaLoadingView loadingView;

   @NonNull
   public final MediaSdkLayoutNetworkErrorBinding networkErrorBinding;

   @NonNull
   public final RecyclerView recyclerView;

   public MediaSdkFragmentGridTemplatesBinding(
         @NonNull FrameLayout rootView,
         @NonNull SSZMediaLoadingView loadingView,
         @NonNull MediaSdkLayoutNetworkErrorBinding networkErrorBinding,
         @NonNull RecyclerView recyclerView
   ) {
      this.rootView = rootView;
      this.loadingView = loadingView;
      this.networkErrorBinding = networkErrorBinding;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkFragmentGridTemplatesBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent gives LayoutParams only. Attaching is done below on request and then needs a
      // non-null parent.
      View root = inflater.inflate(LayoutRes.media_sdk_fragment_grid_templates, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkFragmentGridTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkFragmentGridTemplatesBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run loading_view, network_error, then recycler_view. Each sets id first, so a
      // break leaves id naming the first missing one.
      missingId: {
         id = ViewIds.loading_view;
         SSZMediaLoadingView loadingView = (SSZMediaLoadingView) ViewBindings.findChildViewById(rootView, id);
         if (loadingView == null) {
            break missingId;
         }

         id = ViewIds.network_error;
         // The network error view is fetched as a plain View and null-checked here. Its absence is
         // therefore reported under network_error before the nested bind runs.
         View networkErrorView = ViewBindings.findChildViewById(rootView, id);
         if (networkErrorView == null) {
            break missingId;
         }
         // The found view is handed to the nested binding's bind. Any exception that call throws
         // is not caught here and propagates to the caller, and recycler_view is then never
         // searched.
         MediaSdkLayoutNetworkErrorBinding networkErrorViewBinding = MediaSdkLayoutNetworkErrorBinding.bind(networkErrorView);

         id = ViewIds.recycler_view;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         // The root is cast rather than looked up, so a root that is not a FrameLayout throws
         // ClassCastException.
         return new MediaSdkFragmentGridTemplatesBinding((FrameLayout) rootView, loadingView,
            networkErrorViewBinding, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
