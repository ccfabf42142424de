package com.dormelio.xco.transfer.widget;

import com.dalveren.app.R;

/** Layouts of the transfer widget. */
public final class LayoutRes2 {
    public static final int fragmentCardInput = R.layout.xco_fragment_card_input;
    public static final int fragmentTransfer = R.layout.xco_fragment_transfer;
    public static final int confirmDialog = R.layout.xco_confirm_dialog;

    private LayoutRes2() {
    }
}
