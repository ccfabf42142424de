/*
 * A bottom sheet dialog with only a protected constructor and no behavior of its own.
 */
package com.dalveren.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SingleScrollToChooseDialog extends BottomSheetDialog {

  protected SingleScrollToChooseDialog() {
    super(null);
  }

}
