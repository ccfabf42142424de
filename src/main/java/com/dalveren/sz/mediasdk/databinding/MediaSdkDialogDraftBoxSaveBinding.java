/*
 * Binds the mediaSdkDialogDraftBoxSave layout: a LinearLayout root with four RobotoTextView
 * children exposed as public final fields. The two inflate overloads build the tree from
 * LayoutRes.mediaSdkDialogDraftBoxSave and pass it to bind. bind can also be used on a tree
 * inflated elsewhere, as long as that tree comes from this layout.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkDialogDraftBoxSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView saveText;

  @NonNull
  public final RobotoTextView discardText;

  @NonNull
  public final RobotoTextView cancelText;

  /**
   * Assigns the five views as passed; only bind ensures they are non-null and share one root.
   */
  public MediaSdkDialogDraftBoxSaveBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView saveText,
      @NonNull RobotoTextView discardText, @NonNull RobotoTextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.saveText = saveText;
    this.discardText = discardText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all four children resolve. The first failed lookup, in the order
   * written below, names the ID in the thrown NullPointerException.
   */
  @NonNull
  public static MediaSdkDialogDraftBoxSaveBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.cancelText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.saveText;
      RobotoTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = ViewIds.discardText;
      RobotoTextView discardText = ViewBindings.findChildViewById(rootView, id);
      if (discardText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      RobotoTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Casting here means a root other than LinearLayout fails with ClassCastException, after
      // every child has already been found.
      return new MediaSdkDialogDraftBoxSaveBinding((LinearLayout) rootView, titleText, saveText,
          discardText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkDialogDraftBoxSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.mediaSdkDialogDraftBoxSave, parent, false);
    // Adding after inflation keeps root as the value passed to bind; true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkDialogDraftBoxSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
