/*
 * Title bar with a back icon, a title, and an optional end text and end image. Click listeners are
 * wrapped in ClickDebouncer before being attached to the children. Most setters skip their work
 * when the target child is null, so a layout without an end text or end image leaves those calls
 * inert. setNavigationIcon, setTitleTextColor and the standalone click-listener setters have no
 * such check.
 */
package com.dalveren.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.utils.ClickDebouncer;

public class HeadBar extends ConstraintLayout {

    /**
     * Default icon used by setBack(View.OnClickListener).
     */
    public static final int BACK_ICON_RES = DrawableResources.backIcon;
    public TextView titleTv;
    public TextView endTextView;
    public ImageView endImage;
    public ImageView backIcon;
    /**
     * Receives the default back action, so it must be set before a back icon configured through
     * setBack(int) is clicked.
     */
    public Activity activity;

    protected HeadBar() {
        super(null);
    }

    /**
     * Default back action installed by setBack(int); it forwards to the host activity's back
     * handling.
     */
    private void onBackClicked(final View v) {
        activity.onBackPressed();
    }

    @LayoutRes
    public int getLayoutId() {
        return UiLayouts.headBar;
    }

    public void setNavigationIcon(@DrawableRes final int drawableId) {
        backIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), drawableId));
    }

    public void setNavigationOnClickListener(final View.OnClickListener listener) {
        backIcon.setOnClickListener(new ClickDebouncer(listener));
    }

    /**
     * getView returns the bar itself, so the id is set on the bar and not on a child.
     */
    public void setViewId(final int viewId) {
        getView().setId(viewId);
    }

    /**
     * This overload sets the click listener, not text; the argument type selects among the three
     * setEndText overloads. Unlike setEndTextClickListener, it does nothing when there is no end
     * text view.
     */
    public void setEndText(final View.OnClickListener listener) {
        if (endTextView != null) {
            endTextView.setOnClickListener(new ClickDebouncer(listener));
        }
    }

    public void setEndText(final CharSequence text) {
        if (endTextView != null) {
            endTextView.setText(text);
        }
    }

    /**
     * The int is passed to TextView.setText as a string resource id.
     */
    public void setEndText(final int viewId) {
        if (endTextView != null) {
            endTextView.setText(viewId);
        }
    }

    public void setEndTextClickListener(View.OnClickListener listener) {
        endTextView.setOnClickListener(new ClickDebouncer(listener));
    }

    public void setTitle(final CharSequence title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * The string is parsed by Color.parseColor, for example "#FF0000". A value it cannot parse
     * only prints the stack trace and leaves the title color unchanged.
     */
    public void setTitleTextColor(final String color) {
        try {
            titleTv.setTextColor(Color.parseColor(color));
        } catch (final IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    public void setTitle(int resId) {
        if (titleTv != null) {
            titleTv.setText(resId);
        }
    }

    /**
     * Uses the default back icon, with the caller's listener in place of onBackClicked.
     */
    public void setBack(final View.OnClickListener listener) {
        setNavigationIcon(BACK_ICON_RES);
        setNavigationOnClickListener(listener);
    }

    /**
     * Custom icon with the default back action, which needs activity to be set.
     */
    public void setBack(@DrawableRes final int backIconId) {
        setNavigationIcon(backIconId);
        setNavigationOnClickListener(this::onBackClicked);
    }

    public void setBackVisible(final int visibilityMode) {
        if (backIcon != null) {
            backIcon.setVisibility(visibilityMode);
        }
    }

    public void setBackClickable(boolean enable) {
        if (backIcon != null) {
            backIcon.setClickable(enable);
        }
    }

    /**
     * Setting an image also makes it visible, so an end image hidden earlier reappears.
     */
    public void setEndImage(int imgResource) {
        if(endImage != null) {
            endImage.setVisibility(VISIBLE);
            endImage.setImageResource(imgResource);
        }
    }

    public void setEndImageVisible(final int endImageVisible) {
        if (endImage != null) {
            endImage.setVisibility(endImageVisible);
        }
    }

    public void setEndImageClickListener(View.OnClickListener onClickListener) {
        this.endImage.setOnClickListener(new ClickDebouncer(onClickListener));
    }

    /**
     * The text color is switched with the enabled state, using the endTextEnabled or
     * endTextDisabled color resolved against the current context.
     */
    public void setEndTextEnable(boolean enable) {
        if(endTextView != null){
            endTextView.setEnabled(enable);
            if(enable){
                endTextView.setTextColor(ContextCompat.getColor(getContext(), ButtonResources.endTextEnabled));
            }else{
                endTextView.setTextColor(ContextCompat.getColor(getContext(), ButtonResources.endTextDisabled));
            }
        }
    }

    /**
     * Returns the bar itself, which setViewId relies on.
     */
    public View getView() {
        return this;
    }
}
