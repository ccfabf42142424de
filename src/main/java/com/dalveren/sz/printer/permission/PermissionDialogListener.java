package com.dalveren.sz.printer.permission;

/**
 * Events of the dialog that explains a permission request.
 */
public interface PermissionDialogListener {
    void onDialogShow();

    void onClickLeftBtn();

    void onClickRightBtn();
}
