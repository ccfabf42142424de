/*
 * Wraps a music list screen whose only required child is a RecyclerView; inflate produces the view
 * tree, and bind checks for that child and returns the binding.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkFragmentRemoteMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView musicList;

  public MediaSdkFragmentRemoteMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView musicList) {
    this.rootView = rootView;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentRemoteMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkFragmentRemoteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout parameters, and attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutRes.mediaSdkFragmentRemoteMusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentRemoteMusicBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: a missing list throws at once, naming its resource
    // id.
    int id = ViewIds.musicList;
    RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
    if (musicList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a ConstraintLayout; another root type throws ClassCastException
    // here, after the child was already found.
    return new MediaSdkFragmentRemoteMusicBinding((ConstraintLayout) rootView, musicList);
  }
}
