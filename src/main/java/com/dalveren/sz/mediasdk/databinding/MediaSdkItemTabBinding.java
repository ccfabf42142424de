/*
 * Wraps the media_sdk_item_tab layout, whose whole tree is a single TextView, so there are no
 * children to look up. inflate creates the view and bind casts the root. The same TextView is
 * stored as both rootView and labelText.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;

public final class MediaSdkItemTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView labelText;

  public MediaSdkItemTabBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemTabBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This check makes a null root fail here,
    // with the message rootView, instead of at a later dereference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    TextView labelText = (TextView) rootView;
    return new MediaSdkItemTabBinding(labelText, labelText);
  }
}
