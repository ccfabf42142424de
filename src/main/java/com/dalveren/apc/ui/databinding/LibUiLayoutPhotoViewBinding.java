/*
 * Exposes typed references to the photo view layout's icons, round image, progress view and
 * labels, plus the bindable mPhotoData that drives them. In the implementation, executeBindings
 * reads mPhotoData's state and loading percent to set each view's visibility, the background
 * drawable and the percent text. inflate uses the default component and inflates the layout with
 * no parent and unattached.
 */
package com.dalveren.apc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.widget.MitraTextView;
import com.dalveren.widget.RoundImageView;
import com.dalveren.widget.photoview.PhotoData;
import com.dalveren.widget.photoview.ProgressView;

public abstract class LibUiLayoutPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final MitraTextView descriptionLabel;

  @NonNull
  public final MitraTextView finishedLabel;

  @NonNull
  public final RoundImageView photoImage;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final MitraTextView sizeLabel;

  @NonNull
  public final MitraTextView statusLabel;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Write this through setPhotoData in the implementation, which marks it dirty and schedules a
   * rebind. Assigning the field directly does neither, so the views stay as they were until some
   * other pass runs.
   */
  @Bindable
  public PhotoData mPhotoData;

  /**
   * The argument order must match the casts in the implementation's constructor. For example,
   * photoImage comes from slot 10 and descriptionLabel from slot 11.
   */
  public LibUiLayoutPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView placeholderIcon, RoundImageView photoImage, ImageView retryIcon,
      ImageView warningIcon, ImageView emptyIcon, ProgressView progressView,
      MitraTextView statusLabel, MitraTextView sizeLabel, MitraTextView finishedLabel,
      MitraTextView descriptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderIcon = placeholderIcon;
    this.photoImage = photoImage;
    this.retryIcon = retryIcon;
    this.warningIcon = warningIcon;
    this.emptyIcon = emptyIcon;
    this.progressView = progressView;
    this.statusLabel = statusLabel;
    this.sizeLabel = sizeLabel;
    this.finishedLabel = finishedLabel;
    this.descriptionLabel = descriptionLabel;
  }

  @NonNull
  public static LibUiLayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibUiLayoutPhotoViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and not attached, so the caller places the
    // returned root.
    return ViewDataBinding.inflateInternal(inflater, UiLayouts.lib_ui_layout_photo_view, null,
        false, component);
  }
}
