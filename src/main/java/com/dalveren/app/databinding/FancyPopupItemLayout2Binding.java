/*
 * Binds a RelativeLayout popup item whose only required child is a text view. inflate inflates the
 * layout resource detached and passes it to bind. bind returns a binding only if the text child is
 * found, and otherwise throws naming the missing id.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class FancyPopupItemLayout2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView popupItemText;

  public FancyPopupItemLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView popupItemText) {
    this.rootView = rootView;
    this.popupItemText = popupItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyPopupItemLayout2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // With a single child there is a single lookup; a null result breaks here with id still set to
    // ViewIds.popupItemText.
    missingId: {
      id = ViewIds.popupItemText;
      RobotoTextView popupItemText = ViewBindings.findChildViewById(rootView, id);
      if (popupItemText == null) {
        break missingId;
      }

      return new FancyPopupItemLayout2Binding((RelativeLayout) rootView, popupItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FancyPopupItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyPopupItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly. It is added to parent only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fancyPopupItemLayout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
