/*
 * Binds the album_list_layout tree, a FrameLayout root holding a ListView. inflate builds the
 * views and hands them to bind, which resolves the list by id. bind either returns the holder or
 * throws a NullPointerException naming the missing id.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class AlbumListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView albumList;

  public AlbumListLayoutBinding(@NonNull FrameLayout rootView, @NonNull ListView albumList) {
    this.rootView = rootView;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added after
    // inflation, so parent must not be null then.
    View root = inflater.inflate(LayoutIds.album_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.album_list;
      ListView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // Only the ListView is checked; the root must already be a FrameLayout or this cast throws
      // ClassCastException.
      return new AlbumListLayoutBinding((FrameLayout) rootView, albumList);
    }
    // album_list is the sole lookup, so it is always the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
