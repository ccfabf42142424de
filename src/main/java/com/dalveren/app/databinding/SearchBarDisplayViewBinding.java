/*
 * Binds the searchBarDisplayView tree to typed fields: a LinearLayout, a HorizontalScrollView, an
 * IconImageView_ and a RobotoTextView, plus the RelativeLayout root, which is also exposed as
 * content. inflate always ends in bind. bind checks container and scrollView, casts the root, then
 * checks icon and label. It throws naming the first missing id, or returns a binding with every
 * field non-null.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.IconImageView_;

public final class SearchBarDisplayViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The same object as root; it is not a looked-up child.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Cast to IconImageView_, so the view under searchBarIcon must be that class or a subclass.
   */
  @NonNull
  public final IconImageView_ icon;

  @NonNull
  public final RobotoTextView label;

  public SearchBarDisplayViewBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout container, @NonNull HorizontalScrollView scrollView,
      @NonNull RelativeLayout content, @NonNull IconImageView_ icon,
      @NonNull RobotoTextView label) {
    this.root = root;
    this.container = container;
    this.scrollView = scrollView;
    this.content = content;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attachToParent adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.searchBarDisplayView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarDisplayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is container, scrollView, icon, label. For example, a tree with a container
    // but no scroll view and no label breaks at searchBarScrollView, which is the id reported.
    missingId: {
      id = ViewIds.searchBarContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.searchBarScrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing container or scrollView is reported before a
      // wrong root type. A wrong root type raises ClassCastException before a missing icon or
      // label is seen.
      RelativeLayout content = (RelativeLayout) rootView;

      id = ViewIds.searchBarIcon;
      IconImageView_ icon = (IconImageView_) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.searchBarLabel;
      RobotoTextView label = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SearchBarDisplayViewBinding((RelativeLayout) rootView, container, scrollView,
          content, icon, label);
    }
    // id holds the id that was being checked when the block was left, so the message names exactly
    // that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
