/*
 * A ConstraintLayout subtype whose only constructor is protected, takes no arguments, and passes
 * null as the context.
 */
package com.dalveren.kyc.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BusinessIntroView extends ConstraintLayout {
    protected BusinessIntroView() {
        super(null);
    }
}
