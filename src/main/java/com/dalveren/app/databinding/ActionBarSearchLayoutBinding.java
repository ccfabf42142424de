/*
 * Binds the search bar layout: a LinearLayout root holding an ImageButton, a ProgressBar and a
 * MaterialEditText, each found by id. inflate creates the views from the layout resource and hands
 * the root to bind. bind resolves the three children in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ActionBarSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final MaterialEditText searchText;

  public ActionBarSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton searchButton, @NonNull ProgressBar searchLoading,
      @NonNull MaterialEditText searchText) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchLoading = searchLoading;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params for the root. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.action_bar_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.search_loading;
      ProgressBar searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      MaterialEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActionBarSearchLayoutBinding((LinearLayout) rootView, searchButton, searchLoading,
          searchText);
    }
    // Converts the numeric id to its resource name for the message. If searchButton and searchText
    // are both absent, only search_button is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
