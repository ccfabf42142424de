/*
 * Binds the view_message_tab layout, a ConstraintLayout with a MessageTab child plus a tab label,
 * an icon beside it and an underline view. bind resolves all four children by ID before building
 * the binding, so a returned binding always has every field set. getRoot exposes the root.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.home.message.MessageTab;

public final class ViewMessageTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MessageTab messageTab;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ImageView tabTextIcon;

  @NonNull
  public final View tabUnderline;

  public ViewMessageTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageTab messageTab, @NonNull TextView tabText, @NonNull ImageView tabTextIcon,
      @NonNull View tabUnderline) {
    this.rootView = rootView;
    this.messageTab = messageTab;
    this.tabText = tabText;
    this.tabTextIcon = tabTextIcon;
    this.tabUnderline = tabUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return to the error, which
    // turns the saved id into its resource name. For example, a layout lacking only tab_text_icon
    // reports that ID, and tab_underline is never checked.
    missingId: {
      id = ViewIds.message_tab;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment rather than returning null.
      MessageTab messageTab = ViewBindings.findChildViewById(rootView, id);
      if (messageTab == null) {
        break missingId;
      }

      id = ViewIds.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = ViewIds.tab_text_icon;
      ImageView tabTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabTextIcon == null) {
        break missingId;
      }

      id = ViewIds.tab_underline;
      View tabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderline == null) {
        break missingId;
      }

      return new ViewMessageTabBinding((ConstraintLayout) rootView, messageTab, tabText,
          tabTextIcon, tabUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
