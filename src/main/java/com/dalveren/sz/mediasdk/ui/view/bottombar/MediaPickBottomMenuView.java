/*
 * One item of the edit page's bottom menu: an icon over a one-line (marquee) label. An item that
 * is not usable in the current state stays clickable but is shown dimmed.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dalveren.sz.mediasdk.databinding.MediaSdkLayoutBottomMenuBinding;

public class MediaPickBottomMenuView extends FrameLayout {
    private final MediaSdkLayoutBottomMenuBinding binding;

    public MediaPickBottomMenuView(Context context) {
        this(context, null);
    }

    public MediaPickBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MediaSdkLayoutBottomMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setIconAndText(@DrawableRes int iconResId, @StringRes int textResId) {
        binding.icon.setImageResource(iconResId);
        binding.marqueeText.setText(textResId);
    }

    public void setUsableInUI(boolean usable) {
        setAlpha(usable ? 1f : 0.6f);
    }

    /** The item now stands in the top-right column: its label is centred under the icon. */
    public void onMovedToTopMenu() {
        binding.rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.marqueeText.setGravity(Gravity.CENTER);
    }
}
