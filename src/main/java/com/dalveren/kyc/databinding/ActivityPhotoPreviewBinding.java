/*
 * Binds the photo preview layout and keeps only its ConstraintLayout root as a field. bind still
 * requires the close icon, the progress bar and the photo view to be found under their ids, and
 * throws a NullPointerException naming the first one absent. bind treats the root itself as the
 * wrapping layout.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar mProgressBar,
      @NonNull PhotoView photoView, @NonNull ConstraintLayout clWrap) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation, and attaching happens
    // through the explicit addView.
    View root = inflater.inflate(LayoutIds.activityPhotoPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Three lookups in order: close icon, progress bar, then photo view. The first one that is
    // absent is the one reported.
    missingId: {
      id = KycIds.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The local name mProgressBar comes from KycIds.progressBar.
      id = KycIds.progressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      // Typed as the PhotoView library view, so a view of another type under this id fails with
      // ClassCastException.
      id = KycIds.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // clWrap is the root itself, so it needs no lookup and cannot be missing. A root that is not
      // a ConstraintLayout fails this cast.
      ConstraintLayout clWrap = (ConstraintLayout) rootView;

      return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, ivClose,
          mProgressBar, photoView, clWrap);
    }
    // Reached only when one of the three lookups returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
