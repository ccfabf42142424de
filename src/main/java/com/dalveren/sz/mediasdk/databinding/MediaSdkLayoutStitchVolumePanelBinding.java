/*
 * Binds the stitch volume panel layout, a ConstraintLayout root holding one MusicVolumePanelView
 * found by id. inflate builds the tree from the layout resource and calls bind. bind throws a
 * NullPointerException naming the id when the panel is absent, and otherwise casts the root and
 * returns the binding.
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
import com.dalveren.sz.mediasdk.bgm.panel.MusicVolumePanelView;

public final class MediaSdkLayoutStitchVolumePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MusicVolumePanelView volumePanel;

  public MediaSdkLayoutStitchVolumePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicVolumePanelView volumePanel) {
    this.rootView = rootView;
    this.volumePanel = volumePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutStitchVolumePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutStitchVolumePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it; with false
    // the root comes back detached.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_stitch_volume_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutStitchVolumePanelBinding bind(@NonNull View rootView) {
    int id = ViewIds.stitch_volume_panel;
    MusicVolumePanelView volumePanel = ViewBindings.findChildViewById(rootView, id);
    if (volumePanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only when the panel was found; a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    return new MediaSdkLayoutStitchVolumePanelBinding((ConstraintLayout) rootView, volumePanel);
  }
}
