/*
 * Row widget on ConstraintLayout with an optional small left icon, a main left icon, a main text,
 * a right text and a second text. Every String setter follows one rule: a null or empty string
 * hides the target view with GONE; otherwise the value is applied and the view is shown. Both
 * small-icon setters also give that icon a left margin of horizontalSpace when it is shown. The
 * margin helpers edit a child's ConstraintLayout.LayoutParams and assign them back so the change
 * takes effect.
 */
package com.dalveren.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.sz.imageloader.ImageRequest;
import com.dalveren.sz.imageloader.ImageLoader;
import com.dalveren.app.util.DisplayUtils;

public class ContentBar extends androidx.constraintlayout.widget.ConstraintLayout {

    public ImageView leftSmallIcon;
    public ImageView leftMainIcon;
    public TextView mainTv;
    public TextView rightTv;
    public TextView secondTv;
    /**
     * Left margin given to leftSmallIcon each time it is shown. It is a layout-params value, so it
     * is in pixels, and it is read only through getHorizontalSpace.
     */
    public int horizontalSpace;

    private int getHorizontalSpace() {
        return horizontalSpace;
    }

    /**
     * A null drawable hides the main icon rather than leaving an empty slot. The drawable is set
     * only on the visible path.
     */
    private void setLeftMainIcon(Drawable drawable) {
        if (drawable == null) {
            leftMainIcon.setVisibility(GONE);
        } else {
            leftMainIcon.setVisibility(VISIBLE);
            leftMainIcon.setImageDrawable(drawable);
        }
    }

    /**
     * The cast requires the view to be a direct child of a ConstraintLayout, or a
     * ClassCastException follows. leftMargin and marginStart get the same value, and
     * setLayoutParams is called again so the edited params trigger a new layout.
     */
    public final void setViewLeftMargin(View view, int marginLeft) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = marginLeft;
        layoutParams.setMarginStart(marginLeft);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same cast rule as setViewLeftMargin; only topMargin changes.
     */
    public final void setViewTopMargin(View view, int marginTop) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }

    /**
     * On the empty path the drawable is cleared as well as hidden, so no earlier icon stays
     * attached to the view. Otherwise the icon is shown and its margin applied before the loader
     * request is built. The request loads the URL with no transition, shows the shared placeholder
     * while loading, and targets the same ImageView.
     */
    public void setLeftSmallIcon(String smallIconUrl) {
        if (TextUtils.isEmpty(smallIconUrl)) {
            leftSmallIcon.setImageDrawable(null);
            leftSmallIcon.setVisibility(GONE);
        } else {
            leftSmallIcon.setVisibility(VISIBLE);
            setViewLeftMargin(leftSmallIcon, getHorizontalSpace());
            ImageRequest requestOptionsBuilder = ImageLoader.with(leftSmallIcon);
            requestOptionsBuilder.load(smallIconUrl);
            requestOptionsBuilder.noAnimate();
            requestOptionsBuilder.placeholder(ButtonResources.iconPlaceholder);
            requestOptionsBuilder.into(leftSmallIcon);
        }
    }

    public void setMainTv(String mainTvString) {
        if (TextUtils.isEmpty(mainTvString)) {
            mainTv.setVisibility(GONE);
        } else {
            mainTv.setText(mainTvString);
            mainTv.setVisibility(VISIBLE);
        }
    }

    /**
     * The value goes straight to TextView.setTextColor, which reads it as an ARGB color int and
     * does not resolve a resource.
     */
    public void setMainTvColor(int colorResId) {
        mainTv.setTextColor(colorResId);
    }

    /**
     * Unlike setRightTv, this sets the text without touching visibility, so it does not reveal a
     * view that setRightTv hid. It accepts styled CharSequence text.
     */
    public void setRightText(CharSequence rightTvString) {
        rightTv.setText(rightTvString);
    }

    public void setRightTv(String rightTvString) {
        if (TextUtils.isEmpty(rightTvString)) {
            rightTv.setVisibility(GONE);
        } else {
            rightTv.setText(rightTvString);
            rightTv.setVisibility(VISIBLE);
        }
    }


    public void setRightTvColor(int color) {
        rightTv.setTextColor(color);
    }

    /**
     * Like setRightText, this leaves visibility alone, so an empty value leaves the view shown but
     * blank.
     */
    public void setSecondText(CharSequence text) {
        secondTv.setText(text);
    }

    public void setSecondTextColor(int color) {
        secondTv.setTextColor(color);
    }

    public void setSecondTv(String desc) {
        if (TextUtils.isEmpty(desc)) {
            secondTv.setVisibility(GONE);
        } else {
            secondTv.setText(desc);
            secondTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Goes through setViewLeftMargin, so the start margin is set to the same pixel value.
     */
    public void setSecondTvLeftMargin(int leftMargin){
        setViewLeftMargin(secondTv, leftMargin);
    }

    /**
     * The gap is applied as secondTv's top margin.
     */
    public void setTextGap(int gap) {
        setViewTopMargin(secondTv, gap);
    }

    /**
     * Unlike the String overload, this has no hide path. The icon is always shown with the
     * horizontal margin, and the resource is set directly without the image loader.
     */
    public void setLeftSmallIcon(@DrawableRes int imageResId) {
        leftSmallIcon.setVisibility(VISIBLE);
        setViewLeftMargin(leftSmallIcon, getHorizontalSpace());
        leftSmallIcon.setImageResource(imageResId);
    }

    protected ContentBar() {
        super(null);
    }

    static {
        DisplayUtils.dpToPx(2.0F);
    }
}
