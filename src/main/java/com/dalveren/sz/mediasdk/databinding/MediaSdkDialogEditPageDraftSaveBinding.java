/*
 * Binds the mediaSdkDialogEditPageDraftSave layout: a LinearLayout root and five RobotoTextView
 * children held in public final fields. inflate builds the tree from
 * LayoutRes.mediaSdkDialogEditPageDraftSave and calls bind. bind walks the required IDs one by one
 * and either constructs a binding with every view present or throws, naming the first missing one.
 * The object only holds references and has no behaviour beyond getRoot.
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

public final class MediaSdkDialogEditPageDraftSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  @NonNull
  public final RobotoTextView saveText;

  @NonNull
  public final RobotoTextView discardText;

  @NonNull
  public final RobotoTextView cancelText;

  public MediaSdkDialogEditPageDraftSaveBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView subtitleText,
      @NonNull RobotoTextView saveText, @NonNull RobotoTextView discardText,
      @NonNull RobotoTextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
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
   * Five lookups run in sequence. For example, if the ViewIds.subtitleText view is absent, the
   * three lookups after it never run and that ID appears in the message.
   */
  @NonNull
  public static MediaSdkDialogEditPageDraftSaveBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.cancelText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      // Reached only when all five lookups succeeded; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new MediaSdkDialogEditPageDraftSaveBinding((LinearLayout) rootView, titleText,
          subtitleText, saveText, discardText, cancelText);
    }
    // id was last set by the lookup that failed, so its resource name identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkDialogEditPageDraftSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The result is the layout root, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(LayoutRes.mediaSdkDialogEditPageDraftSave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkDialogEditPageDraftSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
