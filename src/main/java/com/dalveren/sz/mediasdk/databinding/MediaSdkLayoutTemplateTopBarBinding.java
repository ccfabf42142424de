/*
 * Binds the nine named child views of the template top bar layout, whose root is a FrameLayout,
 * into final fields so callers reach them without repeated lookups. The inflate overloads load the
 * layout and hand the root to bind. bind finds each child by id in a fixed order. It either builds
 * the binding with all of them or throws naming the first id that was not found. Every field is
 * non-null once bind returns.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutTemplateTopBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  /**
   * Stores the views as given, without checks; bind is the path that makes sure each argument is a
   * real child found in the layout.
   */
  public MediaSdkLayoutTemplateTopBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout centerContainer,
      @NonNull LinearLayout rightContainer, @NonNull LinearLayout bottomContainer,
      @NonNull RelativeLayout headerLayout, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView subtitleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutTemplateTopBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutTemplateTopBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's layout parameters without attaching.
    // Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_template_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutTemplateTopBarBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup breaks out of the labelled block it
    // names the missing view.
    int id;
    // Each break jumps past the return to the error path below, and the order of lookups decides
    // which id is reported. For example, when both right_icon and title_text are absent,
    // right_icon is reported because it is checked first and title_text is never searched.
    missing_id: {
      id = ViewIds.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missing_id;
      }

      id = ViewIds.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missing_id;
      }

      id = ViewIds.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missing_id;
      }

      id = ViewIds.center_container;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missing_id;
      }

      id = ViewIds.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missing_id;
      }

      id = ViewIds.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missing_id;
      }

      id = ViewIds.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missing_id;
      }

      id = ViewIds.title_text;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }

      id = ViewIds.subtitle_text;
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missing_id;
      }

      // The root is cast to FrameLayout only after all children are found, so a layout with
      // another root type fails here with ClassCastException rather than the missing-id message.
      return new MediaSdkLayoutTemplateTopBarBinding((FrameLayout) rootView, leftIcon, rightIcon,
          leftContainer, centerContainer, rightContainer, bottomContainer, headerLayout, titleText,
          subtitleText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
