/*
 * Binds the photo editor text item layout, a RelativeLayout root holding one EffectTextEditText
 * found by id. inflate builds the tree from the layout resource and calls bind. bind throws a
 * NullPointerException naming the id if the editor is absent, and otherwise casts the root and
 * returns the binding.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.effecttext.widget.EffectTextEditText;

public final class MediaSdkLayoutPhotoEditorTextItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EffectTextEditText textEditor;

  public MediaSdkLayoutPhotoEditorTextItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EffectTextEditText textEditor) {
    this.rootView = rootView;
    this.textEditor = textEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutPhotoEditorTextItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutPhotoEditorTextItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // the root is returned detached.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_photo_editor_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutPhotoEditorTextItemViewBinding bind(@NonNull View rootView) {
    int id = ViewIds.text_editor;
    EffectTextEditText textEditor = ViewBindings.findChildViewById(rootView, id);
    if (textEditor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast runs only after the editor is found; a root that is not a RelativeLayout fails
    // here with ClassCastException.
    return new MediaSdkLayoutPhotoEditorTextItemViewBinding((RelativeLayout) rootView, textEditor);
  }
}
