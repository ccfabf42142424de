package com.ixtefen.android.appkit.btmsheet;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog made through its Builder: content view, cancelable flag, the view the
 * sheet opens fully expanded to, and a dismiss callback.
 */
public class BottomSheet extends BottomSheetDialog {

  private BottomSheet(Activity activity) {
    super(activity);
  }

  public static Builder builder(Activity activity) {
    return new Builder(activity);
  }

  public static final class Builder {
    private final Activity activity;
    private View contentView;
    private boolean cancelable = true;
    private View expandedView;
    private Runnable onDismiss;

    Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setContentView(View view) {
      contentView = view;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /** The sheet opens expanded so this view shows whole. */
    public Builder setExpandedView(View view) {
      expandedView = view;
      return this;
    }

    public Builder setOnDismiss(Runnable onDismiss) {
      this.onDismiss = onDismiss;
      return this;
    }

    public BottomSheet build() {
      BottomSheet sheet = new BottomSheet(activity);
      if (contentView != null) {
        sheet.setContentView(contentView);
      }
      sheet.setCancelable(cancelable);
      if (expandedView != null) {
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
      }
      if (onDismiss != null) {
        sheet.setOnDismissListener(d -> onDismiss.run());
      }
      return sheet;
    }
  }
}
