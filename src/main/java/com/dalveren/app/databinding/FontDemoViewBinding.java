/*
 * Binds a font demonstration layout: a LinearLayout root with top and bottom images, three sample
 * images and a sample text view. bind resolves the six children in a fixed order and constructs
 * the binding only when all of them exist. inflate obtains the root from the layout resource and
 * may attach it to a parent before binding.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class FontDemoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fontDemoImageTop;

  @NonNull
  public final ImageView fontDemoImageBottom;

  @NonNull
  public final ImageView fontSampleImageStart;

  @NonNull
  public final ImageView fontSampleImageCenter;

  @NonNull
  public final TextView fontSampleText;

  @NonNull
  public final ImageView fontSampleImageEnd;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * was found under the root.
   */
  public FontDemoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fontDemoImageTop,
      @NonNull ImageView fontDemoImageBottom, @NonNull ImageView fontSampleImageStart,
      @NonNull ImageView fontSampleImageCenter, @NonNull TextView fontSampleText,
      @NonNull ImageView fontSampleImageEnd) {
    this.rootView = rootView;
    this.fontDemoImageTop = fontDemoImageTop;
    this.fontDemoImageBottom = fontDemoImageBottom;
    this.fontSampleImageStart = fontSampleImageStart;
    this.fontSampleImageCenter = fontSampleImageCenter;
    this.fontSampleText = fontSampleText;
    this.fontSampleImageEnd = fontSampleImageEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontDemoViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Worked case: if the top and bottom images are found but fontSampleImageStart is not, the
    // third check breaks with id equal to ViewIds.fontSampleImageStart, and the last three lookups
    // never run.
    missingId: {
      id = ViewIds.fontDemoImageTop;
      ImageView fontDemoImageTop = ViewBindings.findChildViewById(rootView, id);
      if (fontDemoImageTop == null) {
        break missingId;
      }

      id = ViewIds.fontDemoImageBottom;
      ImageView fontDemoImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (fontDemoImageBottom == null) {
        break missingId;
      }

      id = ViewIds.fontSampleImageStart;
      ImageView fontSampleImageStart = ViewBindings.findChildViewById(rootView, id);
      if (fontSampleImageStart == null) {
        break missingId;
      }

      id = ViewIds.fontSampleImageCenter;
      ImageView fontSampleImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (fontSampleImageCenter == null) {
        break missingId;
      }

      // The only TextView among the children. findChildViewById returns a generic type, so if the
      // view under this id is some other kind the assignment throws ClassCastException.
      id = ViewIds.fontSampleText;
      TextView fontSampleText = ViewBindings.findChildViewById(rootView, id);
      if (fontSampleText == null) {
        break missingId;
      }

      id = ViewIds.fontSampleImageEnd;
      ImageView fontSampleImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (fontSampleImageEnd == null) {
        break missingId;
      }

      return new FontDemoViewBinding((LinearLayout) rootView, fontDemoImageTop,
          fontDemoImageBottom, fontSampleImageStart, fontSampleImageCenter, fontSampleText,
          fontSampleImageEnd);
    }
    // In the worked case above, the message joins the fixed prefix with the resource name of the
    // fontSampleImageStart id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FontDemoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontDemoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this call returns it and not the parent. It is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fontDemoView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
