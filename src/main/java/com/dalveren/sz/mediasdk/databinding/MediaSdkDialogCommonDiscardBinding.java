/*
 * Binds the mediaSdkDialogCommonDiscard layout: a RelativeLayout root holding four RobotoTextView
 * children, which a dialog reads and updates through public final fields. inflate creates the tree
 * and hands it to bind. bind finds each child by its ViewIds constant and returns a binding only
 * when all four are present. The binding keeps no state beyond these references.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkDialogCommonDiscardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView cancelText;

  @NonNull
  public final RobotoTextView confirmText;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView messageText;

  /**
   * Callers using this constructor directly must pass views from one tree; nothing here verifies
   * that they are related.
   */
  public MediaSdkDialogCommonDiscardBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView cancelText, @NonNull RobotoTextView confirmText,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView messageText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each child is searched among the root's descendants. The first null result ends the search and
   * jumps to the exception path with that ID, so a layout missing several views reports only one.
   */
  @NonNull
  public static MediaSdkDialogCommonDiscardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.cancelText;
      RobotoTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.confirmText;
      RobotoTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new MediaSdkDialogCommonDiscardBinding((RelativeLayout) rootView, cancelText,
          confirmText, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException rather than a null return, so callers
    // never receive a partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkDialogCommonDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.mediaSdkDialogCommonDiscard, parent, false);
    // Requires a non-null parent when true; otherwise addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkDialogCommonDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
