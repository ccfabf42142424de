package com.dalveren.plugins.chat.voucher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A voucher row in a chat message: subclasses lay out the voucher and wire its two buttons.
 */
public abstract class BaseVoucherItemView extends LinearLayout {

    public BaseVoucherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public abstract void setActiveButtonListener(@NonNull View.OnClickListener listener);

    public abstract void setActiveButtonText(@NonNull String text);

    public abstract void setUseButtonListener(@NonNull View.OnClickListener listener);

    public abstract void setUseButtonText(@NonNull String text);
}
