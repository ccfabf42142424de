/*
 * Turns a PhotoData into the photo view's appearance. setPhotoData stores the data and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2; both schedule executeBindings. That pass snapshots and
 * clears the flags under the lock. If bit 0x1 or 0x2 is set, it reads the state and loading
 * percent once and derives each view's visibility, the percent text and the background. A null
 * PhotoData counts as no state, so every state test is false. Views change only during the binding
 * pass.
 */
package com.dalveren.apc.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalveren.apc.ui.BR;
import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiStrings;
import com.dalveren.widget.photoview.PhotoData;

public class LibUiLayoutPhotoViewBindingImpl extends LibUiLayoutPhotoViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(UiIds.photo_image, 10);
    sViewsWithIds.put(UiIds.description_label, 11);
  }

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  public LibUiLayoutPhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 12 covers the root at slot 0 plus slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public LibUiLayoutPhotoViewBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.dalveren.widget.RoundImageView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (com.dalveren.widget.photoview.ProgressView) bindings[3]
        , (com.dalveren.widget.MitraTextView) bindings[9]
        , (com.dalveren.widget.MitraTextView) bindings[4]
        , (com.dalveren.widget.MitraTextView) bindings[6]
        , (com.dalveren.widget.MitraTextView) bindings[11]
        );
    // Tags are cleared on the views in slots 0 to 9 once they have been found. photoImage and
    // descriptionLabel, found by id, are not touched.
    this.placeholderIcon.setTag(null);
    this.retryIcon.setTag(null);
    this.warningIcon.setTag(null);
    this.emptyIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundView = (android.view.View) bindings[1];
    this.backgroundView.setTag(null);
    this.progressView.setTag(null);
    this.statusLabel.setTag(null);
    this.sizeLabel.setTag(null);
    this.finishedLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * null is accepted. It renders with the root visible, the photo_background drawable, the text
   * "0" plus the suffix, and every other view INVISIBLE.
   */
  public void setPhotoData(@Nullable PhotoData photoData) {
    this.mPhotoData = photoData;
    synchronized(this) {
        // OR-ing keeps bit 0x2 if an invalidateAll is still pending, so neither request is lost.
        mDirtyFlags |= 0x1L;
    }
    // Observers of BR.photoData are told first; requestRebind then schedules the pass that
    // actually updates the views.
    notifyPropertyChanged(BR.photoData);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 replaces any pending 0x1. That is harmless because the pass tests both bits
        // together with the mask 0x3.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this binding has no such variable.
    if (BR.photoData == variableId) {
      setPhotoData((com.dalveren.widget.photoview.PhotoData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are snapshotted and cleared atomically. A setPhotoData that arrives during the
        // pass sets bit 0x1 again and triggers a fresh pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The field is read once, so the whole pass works from one PhotoData even if the field is
    // replaced meanwhile.
    PhotoData photoData = mPhotoData;
    boolean photoDataStateFinish = false;
    boolean photoDataStateImmutable = false;
    boolean photoDataStateWarning = false;
    boolean photoDataStatePre = false;
    String sizeLabelText = null;
    int finishedLabelVisibility = 0;
    int loadingVisibility = 0;
    int warningVisibility = 0;
    int rootLayoutVisibility = 0;
    int preVisibility = 0;
    int placeholderVisibility = 0;
    Drawable stateBackground = null;
    Drawable backgroundViewBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {
        PhotoData.PhotoState photoDataState = null;
        int photoDataLoadingPercent = 0;
        // With no data, the state stays null and the percent stays 0, so none of the state
        // comparisons below match.
        if (photoData != null) {
            photoDataState = photoData.getState();
            photoDataLoadingPercent = photoData.getLoadingPercent();
        }
        photoDataStateFinish = photoDataState == PhotoData.PhotoState.FINISH;
        photoDataStateImmutable = photoDataState == PhotoData.PhotoState.IMMUTABLE;
        boolean photoDataStateLoading = photoDataState == PhotoData.PhotoState.LOADING;
        photoDataStateWarning = photoDataState == PhotoData.PhotoState.WARNING;
        boolean photoDataStateInvisible = photoDataState == PhotoData.PhotoState.INVISIBLE;
        photoDataStatePre = photoDataState == PhotoData.PhotoState.PRE;
        String photoDataLoadingPercentAsString = String.valueOf(photoDataLoadingPercent);
        // Bits 0x4 and above record which branch each derived value took. Of these, only 0x40 is
        // read again, when deciding whether to load the state background.
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= photoDataStateFinish ? 0x2000L : 0x1000L;
        }
        // 0x40 marks that the state background has to be loaded (any state but IMMUTABLE)
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= photoDataStateImmutable ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= photoDataStateLoading ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (photoDataStateWarning) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= photoDataStateInvisible ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This runs only when 0x40 is set, that is, for any state except IMMUTABLE.
            dirtyFlags |= photoDataStatePre ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= photoDataStatePre ? 0x8000L : 0x4000L;
        }
        // Example: in the LOADING state, progressView and sizeLabel become VISIBLE, the root stays
        // VISIBLE, and the remaining views are INVISIBLE.
        finishedLabelVisibility = photoDataStateFinish ? View.VISIBLE : View.INVISIBLE;
        loadingVisibility = photoDataStateLoading ? View.VISIBLE : View.INVISIBLE;
        warningVisibility = photoDataStateWarning ? View.VISIBLE : View.INVISIBLE;
        // Only the INVISIBLE state hides the root. Every other state, including null, leaves it
        // visible.
        rootLayoutVisibility = photoDataStateInvisible ? View.INVISIBLE : View.VISIBLE;
        preVisibility = photoDataStatePre ? View.VISIBLE : View.INVISIBLE;
        // A loading percent of 45 gives "45" followed by the progress_suffix string.
        sizeLabelText = photoDataLoadingPercentAsString
            + sizeLabel.getResources().getString(UiStrings.progress_suffix);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // A PRE state picks photo_background_pre; every other state except IMMUTABLE picks
        // photo_background.
        stateBackground = getDrawableFromResource(backgroundView,
            photoDataStatePre ? DrawableResources.photo_background_pre : DrawableResources.photo_background);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // placeholderIcon and retryIcon are shown only for FINISH or WARNING.
        boolean photoDataStateFinishOrWarning = photoDataStateFinish || photoDataStateWarning;
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= photoDataStateFinishOrWarning ? 0x80000L : 0x40000L;
        }
        placeholderVisibility = photoDataStateFinishOrWarning ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // For IMMUTABLE, stateBackground was never loaded, so photo_background is fetched here.
        // Every state therefore ends up with a non-null background.
        backgroundViewBackground = photoDataStateImmutable
            ? getDrawableFromResource(backgroundView, DrawableResources.photo_background)
            : stateBackground;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // All eleven view updates run together, and only when bit 0x1 or 0x2 was set for this
        // pass.
        this.placeholderIcon.setVisibility(placeholderVisibility);
        this.retryIcon.setVisibility(placeholderVisibility);
        this.warningIcon.setVisibility(preVisibility);
        this.emptyIcon.setVisibility(warningVisibility);
        this.rootLayout.setVisibility(rootLayoutVisibility);
        ViewBindingAdapter.setBackground(this.backgroundView, backgroundViewBackground);
        this.progressView.setVisibility(loadingVisibility);
        this.statusLabel.setVisibility(warningVisibility);
        TextViewBindingAdapter.setText(this.sizeLabel, sizeLabelText);
        this.sizeLabel.setVisibility(loadingVisibility);
        this.finishedLabel.setVisibility(finishedLabelVisibility);
    }
  }
}
