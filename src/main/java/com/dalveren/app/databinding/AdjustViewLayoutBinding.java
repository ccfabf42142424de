/*
 * Binds the adjust_view_layout tree, a RelativeLayout root with a LinearLayout panel, two image
 * buttons, a SeekBar, a FrameLayout, a SubToolMenu_ and a title TextView. Both inflate overloads
 * create the view hierarchy and pass it to bind, the single place where children are resolved by
 * id. bind builds the holder only after all seven lookups succeed. The first failure stops the
 * sequence and raises a NullPointerException carrying that child's resource name.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.editor.SubToolMenu_;

public final class AdjustViewLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view handed to bind, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SubToolMenu_ subToolMenu;

  @NonNull
  public final TextView title;

  public AdjustViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout panel,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull SeekBar seekBar, @NonNull FrameLayout frame, @NonNull SubToolMenu_ subToolMenu,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.panel = panel;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.seekBar = seekBar;
    this.frame = frame;
    this.subToolMenu = subToolMenu;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with default layout params, since no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable layout params; attaching is left to
    // the addView step, which runs only for attachToParent and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.adjust_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups proceed top to bottom and stop at the first null, so a layout missing both
      // seek_bar and adjust_title reports seek_bar.
      id = ViewIds.adjust_panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ViewIds.adjust_first_button;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.adjust_second_button;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.adjust_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.sub_tool_menu;
      SubToolMenu_ subToolMenu = ViewBindings.findChildViewById(rootView, id);
      if (subToolMenu == null) {
        break missingId;
      }

      id = ViewIds.adjust_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException here
      // after all children were found.
      return new AdjustViewLayoutBinding((RelativeLayout) rootView, panel, firstButton, secondButton,
          seekBar, frame, subToolMenu, title);
    }
    // id keeps the last value assigned before the break, which is exactly the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
