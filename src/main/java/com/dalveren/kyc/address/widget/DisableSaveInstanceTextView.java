/*
 * Text view that discards its saved state on restore.
 */
package com.dalveren.kyc.address.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.dalveren.widget.MitraTextView;

public class DisableSaveInstanceTextView extends MitraTextView {

    public DisableSaveInstanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Ignore the saved state so the text is not restored
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The empty state still goes through the superclass chain, since View requires the super
        // call during restore.
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
    }
}
