/*
 * Binds a text-editing layout whose root is a RelativeLayout containing an EffectTextEditText, a
 * top bar, a bottom bar, a tools row, and confirm and cancel texts. bind resolves each child by id
 * and throws a NullPointerException naming the first missing id. It passes the root itself twice,
 * as rootView and as containerLayout. inflate and inflateWithParent expand the layout and route
 * the root through bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.effecttext.widget.EffectTextEditText;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkFragmentTextEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EffectTextEditText textEdit;

  /**
   * When built through bind this is the same object as rootView, because bind passes the cast root
   * for both.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final RobotoTextView confirmText;

  @NonNull
  public final RobotoTextView cancelText;

  /**
   * Stores the given views without checking them; bind is what guarantees they were all found.
   */
  public MediaSdkFragmentTextEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EffectTextEditText textEdit, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout topBarLayout, @NonNull RelativeLayout bottomBarLayout,
      @NonNull LinearLayout toolsLayout, @NonNull RobotoTextView confirmText,
      @NonNull RobotoTextView cancelText) {
    this.rootView = rootView;
    this.textEdit = textEdit;
    this.containerLayout = containerLayout;
    this.topBarLayout = topBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.toolsLayout = toolsLayout;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentTextEditBinding bind(@NonNull View view) {
    // The edit text is resolved first, so if it and a bar are both missing the error names the
    // edit text's id.
    int resID = ViewIds.textEdit;
    EffectTextEditText textEdit = ViewBindings.findChildViewById(view, resID);
    if (textEdit == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The container needs no lookup because it is the root itself; the cast only fails, with
    // ClassCastException, if the root is not a RelativeLayout.
    RelativeLayout containerLayout = (RelativeLayout) view;

    resID = ViewIds.textEditTopBarLayout;
    RelativeLayout topBarLayout = ViewBindings.findChildViewById(view, resID);
    if (topBarLayout == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.textEditBottomBarLayout;
    RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(view, resID);
    if (bottomBarLayout == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.textEditToolsLayout;
    LinearLayout toolsLayout = ViewBindings.findChildViewById(view, resID);
    if (toolsLayout == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.textEditConfirmText;
    RobotoTextView confirmText = ViewBindings.findChildViewById(view, resID);
    if (confirmText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.textEditCancelText;
    RobotoTextView cancelText = ViewBindings.findChildViewById(view, resID);
    if (cancelText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again here; both casts act on one object, so rootView and containerLayout
    // refer to the same view.
    return new MediaSdkFragmentTextEditBinding((RelativeLayout) view, textEdit, containerLayout,
        topBarLayout, bottomBarLayout, toolsLayout, confirmText, cancelText);
  }

  @NonNull
  public static MediaSdkFragmentTextEditBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID = LayoutRes.mediaSdkFragmentTextEdit;
    // Inflated detached so parent only contributes layout params; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout params.
    return inflateWithParent(inflater, null, false);
  }
}
