/*
 * Binds a dialog layout whose LinearLayout root holds two RobotoTextViews and a RobotoEditText,
 * and exposes them as final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the three children by ID in field order and builds the binding only when all
 * of them are present. A missing child raises a NullPointerException naming that ID, and a root of
 * another type fails on the LinearLayout cast.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoEditText;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class LayoutForbiddenZoneSetFeedRedDotDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView firstText;

  @NonNull
  public final RobotoEditText editText;

  @NonNull
  public final RobotoTextView secondText;

  public LayoutForbiddenZoneSetFeedRedDotDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView firstText, @NonNull RobotoEditText editText,
      @NonNull RobotoTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.editText = editText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForbiddenZoneSetFeedRedDotDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForbiddenZoneSetFeedRedDotDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent with attach set to false returns the layout's own root while letting
    // parent supply its layout params. Attaching is done by hand below, so the returned view is
    // never parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layoutForbiddenZoneSetFeedRedDotDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForbiddenZoneSetFeedRedDotDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.forbiddenZoneFirstText;
      RobotoTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.forbiddenZoneEditText;
      RobotoEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.forbiddenZoneSecondText;
      RobotoTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new LayoutForbiddenZoneSetFeedRedDotDialogBinding((LinearLayout) rootView, firstText,
          editText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
