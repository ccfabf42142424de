/*
 * Bottom sheet dialog subclass whose protected constructor only passes the context on to
 * BottomSheetDialog.
 */
package com.dalveren.dialog.pickdialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PickConditionDialog extends BottomSheetDialog {
    protected PickConditionDialog(Context context) {
        super(context);
    }
}
