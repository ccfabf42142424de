/*
 * Binds the local item protocol layout: a FrameLayout root with one SSZMediaMusicProtocol child,
 * both exposed as final fields. Both inflate overloads funnel into bind, which can also be called
 * on a view that is already inflated.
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
import com.dalveren.sz.mediasdk.music.SSZMediaMusicProtocol;

public final class MediaSdkLocalItemProtocolBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SSZMediaMusicProtocol protocol;

  public MediaSdkLocalItemProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull SSZMediaMusicProtocol protocol) {
    this.rootView = rootView;
    this.protocol = protocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLocalItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLocalItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; attaching is done below by
    // hand, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.localItemProtocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLocalItemProtocolBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.itemProtocol;
      // The lookup searches beneath rootView; when it fails, id still holds ViewIds.itemProtocol,
      // so the error names that resource.
      SSZMediaMusicProtocol protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MediaSdkLocalItemProtocolBinding((FrameLayout) rootView, protocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
