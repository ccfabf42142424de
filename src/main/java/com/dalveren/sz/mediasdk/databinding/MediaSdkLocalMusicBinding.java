/*
 * Binds the local music layout, a RelativeLayout root, to nine typed child views: an image, two
 * containers, a loading view, a list, two text views and two protocol views. The inflate overloads
 * create the layout and pass it to bind. bind looks up every child by id in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find. Nothing is
 * shared between instances; each binding holds only references to views inside its own root.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.music.SSZMediaMusicProtocol;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkLocalMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SSZMediaMusicProtocol protocol;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * A second SSZMediaMusicProtocol, bound from ViewIds.protocolAlt and separate from the one bound
   * from ViewIds.protocol.
   */
  @NonNull
  public final SSZMediaMusicProtocol protocolAlt;

  public MediaSdkLocalMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout relativeContainer,
      @NonNull SSZMediaLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SSZMediaMusicProtocol protocol, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull SSZMediaMusicProtocol protocolAlt) {
    this.rootView = rootView;
    this.image = image;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.protocol = protocol;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.protocolAlt = protocolAlt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than by the inflater, so a true value requires a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutRes.localMusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLocalMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so a break always leaves id pointing at the
    // missing view. For example, if image and linearContainer are found but relativeContainer is
    // not, the block breaks with id equal to ViewIds.relativeContainer and the error names that
    // resource; the later ids are never looked up.
    missingId: {
      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ViewIds.relativeContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.protocol;
      // Both protocol views have the same type, so each is matched only by its own id; swapping
      // the two ids would swap which field gets which view.
      SSZMediaMusicProtocol protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = ViewIds.textPrimary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = ViewIds.textSecondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = ViewIds.protocolAlt;
      SSZMediaMusicProtocol protocolAlt = ViewBindings.findChildViewById(rootView, id);
      if (protocolAlt == null) {
        break missingId;
      }

      return new MediaSdkLocalMusicBinding((RelativeLayout) rootView, image, linearContainer,
          relativeContainer, loadingView, recyclerView, protocol, textPrimary, textSecondary,
          protocolAlt);
    }
    // getResourceName turns the numeric id into its resource name for the message; this line
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
