/*
 * Binds the activity_tab_layout tree: a FrameLayout root containing a RecyclerView, an
 * AskLoginView_, an image view, a RelativeLayout, a text view and a ProgressWheel. Creation always
 * flows through bind, whether the caller inflates through the overloads or supplies a root it
 * already has. bind checks the six children in a fixed sequence and returns a fully populated
 * holder, or throws a NullPointerException naming the first id it could not resolve. Every field
 * of a returned instance is therefore non-null.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.AskLoginView_;

public final class ActivityTabLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AskLoginView_ askLoginView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RobotoTextView textView;

  @NonNull
  public final ProgressWheel progressWheel;

  public ActivityTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull AskLoginView_ askLoginView, @NonNull ImageView imageView,
      @NonNull RelativeLayout container, @NonNull RobotoTextView textView,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.list = list;
    this.askLoginView = askLoginView;
    this.imageView = imageView;
    this.container = container;
    this.textView = textView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below instead of by the inflater, so a
    // true value with a null parent throws there.
    View root = inflater.inflate(LayoutIds.activity_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches beneath rootView; the image_view and message_text ids used below are
      // the same ViewIds entries that AskLoginLayoutBinding resolves.
      id = ViewIds.tab_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.ask_login_view;
      AskLoginView_ askLoginView = ViewBindings.findChildViewById(rootView, id);
      if (askLoginView == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.tab_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      RobotoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; only the six children are verified before this
      // cast.
      return new ActivityTabLayoutBinding((FrameLayout) rootView, list, askLoginView, imageView,
          container, textView, progressWheel);
    }
    // Example: with list, askLoginView and imageView found but tab_container absent, id holds
    // tab_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
