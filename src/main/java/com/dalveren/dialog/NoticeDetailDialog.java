/*
 * A bottom sheet dialog whose back press cancels it and whose title goes into its own text view.
 */
package com.dalveren.dialog;

import android.text.TextUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.widget.MitraTextView;

public class NoticeDetailDialog extends BottomSheetDialog {

  @Override
  public void onBackPressed() {
    cancel();
  }

  public MitraTextView titleView;

  /**
   * An empty or null title is ignored, so the previous text stays in titleView.
   */
  @Override
  public void setTitle(CharSequence title) {
    if (TextUtils.isEmpty(title)) {
      return;
    }
    titleView.setText(title);
  }

  protected NoticeDetailDialog() {
    super(null);
  }

}
