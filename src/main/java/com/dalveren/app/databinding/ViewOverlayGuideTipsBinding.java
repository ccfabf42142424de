/*
 * Binds the view_overlay_guide_tips layout, a LinearLayout showing two tips, each an icon with a
 * text. inflate builds the tree and calls bind, which finds the four children by ID. It either
 * returns a binding holding all of them or throws naming the first one missing. getRoot returns
 * the root.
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

public final class ViewOverlayGuideTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icTipsOne;

  @NonNull
  public final ImageView icTipsTwo;

  @NonNull
  public final TextView txtGuideTipOne;

  @NonNull
  public final TextView txtGuideTipTwo;

  public ViewOverlayGuideTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icTipsOne,
      @NonNull ImageView icTipsTwo, @NonNull TextView txtGuideTipOne,
      @NonNull TextView txtGuideTipTwo) {
    this.rootView = rootView;
    this.icTipsOne = icTipsOne;
    this.icTipsTwo = icTipsTwo;
    this.txtGuideTipOne = txtGuideTipOne;
    this.txtGuideTipTwo = txtGuideTipTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.view_overlay_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayGuideTipsBinding bind(@NonNull View rootView) {
    int id;
    // Both icons are checked before either text, so if ic_tips_two and txt_guide_tip_one were both
    // absent, the error names ic_tips_two, the ID last stored in id.
    missingId: {
      id = ViewIds.ic_tips_one;
      ImageView icTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (icTipsOne == null) {
        break missingId;
      }

      id = ViewIds.ic_tips_two;
      ImageView icTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTipsTwo == null) {
        break missingId;
      }

      id = ViewIds.txt_guide_tip_one;
      TextView txtGuideTipOne = ViewBindings.findChildViewById(rootView, id);
      if (txtGuideTipOne == null) {
        break missingId;
      }

      id = ViewIds.txt_guide_tip_two;
      TextView txtGuideTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtGuideTipTwo == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even after all children
      // were found.
      return new ViewOverlayGuideTipsBinding((LinearLayout) rootView, icTipsOne, icTipsTwo,
          txtGuideTipOne, txtGuideTipTwo);
    }
    // getResourceName converts the numeric ID into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
