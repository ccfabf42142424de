/*
 * Binds the player fragment layout: a ConstraintLayout root holding a player container, a cover
 * image and a loading container. inflate inflates the layout and passes its root to bind. bind
 * resolves each child in turn and either returns a binding whose fields are all non-null or
 * throws, naming the first missing id.
 */
package com.dalveren.sz.mediasdk.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.flow.MediaFlowIds;
import com.dalveren.sz.mediasdk.flow.MediaFlowLayouts;

public final class FragmentMediaFlowPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final FrameLayout loadingContainer;

  public FragmentMediaFlowPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout playerContainer, @NonNull AppCompatImageView coverImage,
      @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.coverImage = coverImage;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaFlowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Inflating unattached and adding
   * afterwards keeps the parent's layout parameters and attaches the root exactly once.
   */
  @NonNull
  public static FragmentMediaFlowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MediaFlowLayouts.fragment_media_flow_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaFlowPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if both the cover image and the loading container are absent,
    // the error reports the cover image.
    missingId: {
      id = MediaFlowIds.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = MediaFlowIds.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = MediaFlowIds.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentMediaFlowPlayerBinding((ConstraintLayout) rootView, playerContainer,
          coverImage, loadingContainer);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
