/*
 * Binds a FrameLayout root holding title and subtitle TextViews, an AlbumListView_, a
 * RobotoTextView and a RecyclerView. inflate adds the unattached root to a parent only on request
 * and then calls bind. bind looks the five views up in order and throws a NullPointerException
 * naming the first missing ID. Field names do not always match their IDs: titleView and
 * subtitleView come from gallery_title_view and gallery_subtitle_view.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.gallery.AlbumListView_;

public final class GalleryViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AlbumListView_ albumList;

  @NonNull
  public final RobotoTextView descriptionView;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public GalleryViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull AlbumListView_ albumList,
      @NonNull RobotoTextView descriptionView, @NonNull RecyclerView photoRecycler) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.albumList = albumList;
    this.descriptionView = descriptionView;
    this.photoRecycler = photoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout itself; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.gallery_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up by gallery_title_view, not title_view, so a layout that defines
      // only title_view fails here with gallery_title_view in the message.
      id = ViewIds.gallery_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.gallery_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.album_list;
      // Typed as the exact class AlbumListView_, so a different view class at album_list throws
      // ClassCastException here rather than the missing-view exception.
      AlbumListView_ albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = ViewIds.description_view;
      RobotoTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which differs from the alphabetical field order, and
      // the root cast requires a FrameLayout.
      return new GalleryViewLayoutBinding((FrameLayout) rootView, titleView, subtitleView,
          albumList, descriptionView, photoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
