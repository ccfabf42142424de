/*
 * Binds the font picker item layout, a FrameLayout root wrapping one SSZNonClippableTextView, to
 * typed fields. inflate creates the tree from its layout resource and delegates to bind, which
 * finds the text view by id and throws if it is absent.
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
import com.dalveren.sz.mediasdk.ui.view.fontpicker.SSZNonClippableTextView;

public final class MediaSdkItemFontPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SSZNonClippableTextView fontText;

  public MediaSdkItemFontPickerBinding(@NonNull FrameLayout rootView,
      @NonNull SSZNonClippableTextView fontText) {
    this.rootView = rootView;
    this.fontText = fontText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException when no descendant has the font picker text id, and
   * ClassCastException when the root is not a FrameLayout. The text check runs first.
   */
  @NonNull
  public static MediaSdkItemFontPickerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.font_picker_text;
      SSZNonClippableTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      return new MediaSdkItemFontPickerBinding((FrameLayout) rootView, fontText);
    }
    // Only one lookup exists, so id here is always the font picker text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemFontPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemFontPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_font_picker, parent, false);
    // attachToParent true needs a non-null parent. The view is added after inflation, so bind sees
    // the same root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
