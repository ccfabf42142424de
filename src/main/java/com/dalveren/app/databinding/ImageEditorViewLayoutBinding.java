/*
 * Gives typed access to an image editor layout: a RelativeLayout root and twelve child views.
 * These include the editing surface, adjust and toolbar views, a filter RecyclerView and four
 * ImageButtons. Both inflate overloads end in bind, which looks each child up by id in a fixed
 * order, stops at the first one that is missing and only then casts the root and calls the
 * constructor. The fields are final and set once, so the binding always reflects the views found
 * at bind time.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtefen.imageeditor.ImageEditView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.editor.AdjustView;
import com.dalveren.app.ui.image.editor.EditToolbar_;
import com.dalveren.app.ui.image.editor.PresetToolbar_;

public final class ImageEditorViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdjustView adjustView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final EditToolbar_ editToolbar;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ImageEditView imageEditView;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton rotateButton;

  @NonNull
  public final ImageButton flipButton;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final PresetToolbar_ presetToolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Thirteen parameters in bind's lookup order, which differs from the field order. Four of them
   * are ImageButtons (undo, redo, rotate, flip), so swapping two would still compile but would
   * store the wrong button in a field.
   */
  public ImageEditorViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AdjustView adjustView, @NonNull ImageButton undoButton,
      @NonNull EditToolbar_ editToolbar, @NonNull ImageEditView imageEditView,
      @NonNull TextView titleText, @NonNull PresetToolbar_ presetToolbar,
      @NonNull ImageButton redoButton, @NonNull RecyclerView filterList,
      @NonNull ImageButton rotateButton, @NonNull FrameLayout bottomBar,
      @NonNull ImageButton flipButton, @NonNull LinearLayout toolsLayout) {
    this.rootView = rootView;
    this.adjustView = adjustView;
    this.bottomBar = bottomBar;
    this.editToolbar = editToolbar;
    this.filterList = filterList;
    this.imageEditView = imageEditView;
    this.redoButton = redoButton;
    this.rotateButton = rotateButton;
    this.flipButton = flipButton;
    this.undoButton = undoButton;
    this.toolsLayout = toolsLayout;
    this.presetToolbar = presetToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the new root, which bind needs. Attaching, when
    // asked for, is done with addView.
    View root = inflater.inflate(LayoutIds.image_editor_view_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches below rootView. A missing id breaks out to the error code, and a found
   * view of the wrong class throws ClassCastException from the typed assignment.
   */
  @NonNull
  public static ImageEditorViewLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id for the error.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that was not found when the
      // block is left.
      id = ViewIds.adjust_view;
      AdjustView adjustView = ViewBindings.findChildViewById(rootView, id);
      if (adjustView == null) {
        break missingId;
      }

      id = ViewIds.undo_button;
      ImageButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = ViewIds.edit_toolbar;
      // The view with this id must be an EditToolbar_ or a subclass of it. The same holds for
      // PresetToolbar_ below.
      EditToolbar_ editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }

      id = ViewIds.image_edit_view;
      ImageEditView imageEditView = ViewBindings.findChildViewById(rootView, id);
      if (imageEditView == null) {
        break missingId;
      }

      // The title is looked up under editor_title_text, not an id matching the titleText field.
      id = ViewIds.editor_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.preset_toolbar;
      PresetToolbar_ presetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (presetToolbar == null) {
        break missingId;
      }

      id = ViewIds.redo_button;
      ImageButton redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = ViewIds.filter_list;
      // filter_list must resolve to a RecyclerView, or this assignment throws ClassCastException.
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = ViewIds.rotate_button;
      ImageButton rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.flip_button;
      ImageButton flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = ViewIds.tools_layout;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ImageEditorViewLayoutBinding((RelativeLayout) rootView, adjustView, undoButton,
          editToolbar, imageEditView, titleText, presetToolbar, redoButton, filterList,
          rotateButton, bottomBar, flipButton, toolsLayout);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
