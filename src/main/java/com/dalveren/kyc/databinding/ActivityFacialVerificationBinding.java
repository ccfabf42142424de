/*
 * Holds typed references to the views of the facial verification layout, so each view is looked up
 * only once. inflate builds LayoutIds.activityFacialVerification and passes the root to bind. bind
 * looks up every child by its KycIds id in a fixed order and creates the holder only when all of
 * them are found. The first view that is absent stops the search and is named by its resource name
 * in a NullPointerException. The root must be a LinearLayout, because bind casts it only after the
 * lookups.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.ui.KycBottomButton;
import com.dalveren.kyc.ui.KycRejectBar;
import com.dalveren.kyc.ui.photoview.PhotoDisplayView;
import com.dalveren.widget.MitraButton;
import com.dalveren.widget.MitraTextView;
import com.dalveren.widget.StepProgressBar;

public final class ActivityFacialVerificationBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it, and every other field is a descendant found
   * inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final KycBottomButton bottomButton;

  @NonNull
  public final MitraButton buttonLeft;

  @NonNull
  public final MitraButton buttonRight;

  /**
   * Found under KycIds.cameraFrame, not under an id that matches this field name, so a layout edit
   * must keep that id.
   */
  @NonNull
  public final FrameLayout fCamera;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Found under KycIds.imageView.
   */
  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final PhotoDisplayView photoDisplayView;

  @NonNull
  public final KycRejectBar rejectBar;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final MitraTextView tvHeader;

  @NonNull
  public final MitraTextView tvDescription;

  @NonNull
  public final MitraTextView tvNote;

  @NonNull
  public final ConstraintLayout tvDivider;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Stores the views exactly as given. bind is the usual way to get an instance, because it
   * confirms that each view exists before it calls this constructor.
   */
  public ActivityFacialVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull KycBottomButton bottomButton,
      @NonNull MitraButton buttonLeft, @NonNull MitraButton buttonRight,
      @NonNull FrameLayout fCamera, @NonNull LinearLayout layoutContent,
      @NonNull ImageView mImageView, @NonNull PhotoDisplayView photoDisplayView,
      @NonNull KycRejectBar rejectBar, @NonNull StepProgressBar stepProgressBar,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout,
      @NonNull MitraTextView tvHeader, @NonNull MitraTextView tvDescription,
      @NonNull MitraTextView tvNote, @NonNull ConstraintLayout tvDivider,
      @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomButton = bottomButton;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.fCamera = fCamera;
    this.layoutContent = layoutContent;
    this.mImageView = mImageView;
    this.photoDisplayView = photoDisplayView;
    this.rejectBar = rejectBar;
    this.stepProgressBar = stepProgressBar;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.tvHeader = tvHeader;
    this.tvDescription = tvDescription;
    this.tvNote = tvNote;
    this.tvDivider = tvDivider;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacialVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacialVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent still supplies layout params, and
    // the explicit addView below does the attaching. This keeps root as the layout's own root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(LayoutIds.activityFacialVerification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialVerificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below, with id
    // still holding the id that failed. Reaching the return means all eighteen lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first one in this
      // list is named in the exception.
      id = KycIds.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = KycIds.bottomButton;
      KycBottomButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = KycIds.buttonLeft;
      MitraButton buttonLeft = rootView.findViewById(id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = KycIds.buttonRight;
      MitraButton buttonRight = rootView.findViewById(id);
      if (buttonRight == null) {
        break missingId;
      }

      id = KycIds.cameraFrame;
      FrameLayout fCamera = rootView.findViewById(id);
      if (fCamera == null) {
        break missingId;
      }

      id = KycIds.layoutContent;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The id name differs from the field name mImageView.
      id = KycIds.imageView;
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = KycIds.photoDisplayView;
      PhotoDisplayView photoDisplayView = rootView.findViewById(id);
      if (photoDisplayView == null) {
        break missingId;
      }

      id = KycIds.rejectBar;
      KycRejectBar rejectBar = rootView.findViewById(id);
      if (rejectBar == null) {
        break missingId;
      }

      id = KycIds.stepProgressBar;
      StepProgressBar stepProgressBar = rootView.findViewById(id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = KycIds.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = KycIds.middleLayout;
      LinearLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = KycIds.tvHeader;
      MitraTextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = KycIds.tvDescription;
      MitraTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = KycIds.tvNote;
      MitraTextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Bound as a ConstraintLayout. findViewById returns a generic type, so a view of another
      // type under this id fails with ClassCastException at this assignment instead of reaching
      // the null check.
      id = KycIds.tvDivider;
      ConstraintLayout tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = KycIds.vDivider1;
      View vDivider1 = rootView.findViewById(id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = KycIds.vDivider2;
      View vDivider2 = rootView.findViewById(id);
      if (vDivider2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityFacialVerificationBinding((LinearLayout) rootView, bottomLayout,
          bottomButton, buttonLeft, buttonRight, fCamera, layoutContent, mImageView,
          photoDisplayView, rejectBar, stepProgressBar, topLayout, middleLayout, tvHeader,
          tvDescription, tvNote, tvDivider, vDivider1, vDivider2);
    }
    // Turns the numeric id of the first missing view into its full resource name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
