/*
 * A list row with a title on the left, detail text on the right, optional images, and an accessory
 * slot that can hold an icon, a switch or custom content. The text and image setters show or hide
 * their views depending on whether there is content, so empty rows collapse. The width split
 * between leftContainer and rightContainer is recomputed by adjustLayout, which is queued on
 * contentLayout through postAdjustLayout so that it reads real widths; displayPriority decides
 * which side takes the remaining space. Every setter uses the public view fields directly, so
 * those fields must be assigned before any setter is called.
 */
package com.dalveren.mitrauilib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.utils.DensityUtils;
import com.dalveren.widget.MitraTextView;
import com.dalveren.widget.SwitchButton;

public class APCCommonListItemView extends ConstraintLayout {
    public final static String TAG = APCCommonListItemView.class.getSimpleName();

    public ImageView imageView;
    public float textSize;
    public MitraTextView titleTextView;
    public int textColor;
    public ImageView detailImageView;
    public float detailTextSize;
    public MitraTextView detailTextView;
    public int detailTextColor;
    public LinearLayout contentLayout;
    public LinearLayout leftContainer;
    public ViewGroup accessoryContainer;
    public LinearLayout rightContainer;
    public int displayPriority;
    public float minWidthPercent;
    public ImageView leftTipsImg;
    public boolean disableSwitchSelf;
    public SwitchButton switchButton;

    /**
     * Builds a new wrap-content, centered image view on every call rather than caching one, so
     * each accessory refresh adds a fresh instance to the cleared container.
     */
    public ImageView getAccessoryImageView() {
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setLayoutParams(getAccessoryLayoutParams());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    private ViewGroup.LayoutParams getAccessoryLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ImageView getLeftTipsImg() {
        return leftTipsImg;
    }

    public SwitchButton getSwitch() {
        return switchButton;
    }

    /**
     * The container is cleared first so that changing type never stacks views. Type 0 hides the
     * slot, 1 adds the arrow icon, 2 adds the switch, and 3 only shows the slot for children added
     * afterwards. Any other value leaves the slot empty with its previous visibility.
     */
    public void setAccessoryType(int accessoryType) {
        accessoryContainer.removeAllViews();
        switch (accessoryType) {
            case 0:
                accessoryContainer.setVisibility(GONE);
                break;
            case 1:
                ImageView accessoryImageView = getAccessoryImageView();
                accessoryImageView.setImageDrawable(getResources().getDrawable(DrawableResources.accessoryIcon));
                accessoryContainer.addView(accessoryImageView);
                accessoryContainer.setVisibility(VISIBLE);
                break;
            case 2:
                // The switch is created once and then reused, so its state and listeners survive
                // repeated calls. disableSwitchSelf is applied here only at creation; later
                // changes go through setDisableSwitchSelf.
                if (switchButton == null) {
                    switchButton = new SwitchButton(getContext());
                    switchButton.setBackground(null);
                    switchButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    if (disableSwitchSelf) {
                        switchButton.setClickable(false);
                        switchButton.setEnabled(false);
                    }
                }

                // The removeAllViews call above has already detached the reused switch, so adding
                // it again does not break the one-parent rule of ViewGroup.addView.
                accessoryContainer.addView(switchButton);
                accessoryContainer.setVisibility(VISIBLE);
                break;
            case 3:
                // Custom accessory: only the container is shown
                accessoryContainer.setVisibility(VISIBLE);
                break;
        }
    }

    protected APCCommonListItemView(Context context) {
        super(context);
    }

    // DetailImage
    public void setDetailImageDrawable(Drawable bd) {
        // A null drawable hides the view but does not clear it, so the old drawable stays set on
        // the hidden view.
        if (bd == null) {
            detailImageView.setVisibility(GONE);
        } else {
            detailImageView.setImageDrawable(bd);
            detailImageView.setVisibility(VISIBLE);
        }
    }

    // Image
    public void setImageDrawable(Drawable bd) {
        if (bd == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setImageDrawable(bd);
            imageView.setVisibility(VISIBLE);
        }
    }

    // Left Title
    public CharSequence getText() {
        return titleTextView.getText();
    }

    /**
     * The resource overload always shows the title, even when the string is empty, unlike the
     * CharSequence overload below.
     */
    public void setText(@StringRes int resid) {
        titleTextView.setText(resid);
        titleTextView.setVisibility(VISIBLE);
    }

    /**
     * Null or empty text uses GONE, so the title takes no space in leftContainer.
     */
    public void setText(CharSequence text) {
        titleTextView.setText(text);
        if (TextUtils.isEmpty(text)) {
            titleTextView.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(VISIBLE);
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTextColor(int color) {
        textColor = color;
        titleTextView.setTextColor(textColor);
    }

    /**
     * Sets the paint size in pixels and skips TextView.setTextSize(float), which takes sp. Because
     * measureTextWidth reads this same paint, it sees the new size.
     */
    public void setTextSize(float size) {
        textSize = size;
        titleTextView.getPaint().setTextSize(textSize);
    }

    // Right Title
    public void setDetailText(@StringRes int resid) {
        detailTextView.setText(resid);
        detailTextView.setVisibility(VISIBLE);
    }

    public void setDetailText(CharSequence text) {
        detailTextView.setText(text);
        if (TextUtils.isEmpty(text)) {
            detailTextView.setVisibility(GONE);
        } else {
            detailTextView.setVisibility(VISIBLE);
        }
    }

    public void setDetailTextColor(int color) {
        detailTextColor = color;
        detailTextView.setTextColor(detailTextColor);
    }

    /**
     * This is the only setter that triggers a width recalculation; changes to text, sizes or
     * minWidthPercent reach the split only on the next postAdjustLayout.
     */
    public void setDisplayPriority(int priority) {
        displayPriority = priority;
        postAdjustLayout();
    }

    public void setDetailTextSize(float size) {
        detailTextSize = size;
        detailTextView.getPaint().setTextSize(detailTextSize);
    }

    /**
     * Stores a fraction; for example, 0.3 caps the non-weighted side at 70% of contentLayout. No
     * relayout is triggered.
     */
    public void setMinWidthPrecent(float precent) {
        minWidthPercent = precent;
    }

    /**
     * Updates an existing switch at once; if the switch has not been created yet, setAccessoryType
     * applies the flag when it creates it.
     */
    public void setDisableSwitchSelf(boolean disableSwitchSelf) {
        this.disableSwitchSelf = disableSwitchSelf;
        if (switchButton != null) {
            switchButton.setClickable(!disableSwitchSelf);
            switchButton.setEnabled(!disableSwitchSelf);
        }
    }

    /**
     * Reads laid-out widths, which are 0 before the first layout pass, so it is meant to run
     * through postAdjustLayout. Any priority other than 1 or 2, or an empty title, leaves the
     * layout params untouched.
     */
    private void adjustLayout() {
        int layoutWidth = contentLayout.getWidth();
        int rightcotainerLayout = rightContainer.getWidth();

        int detaileTextWidth = measureTextWidth(detailTextView);
        int titleWidth = measureTextWidth(titleTextView);

        Log.d(TAG,"layout width =" + layoutWidth + ",RightCotainerLayout =" + rightcotainerLayout + ",detaileTextWidth=" + detaileTextWidth + ",titleWidth =" + titleTextView.getMeasuredWidth()  + ",textWidth= " + titleWidth);
        Log.d(TAG,"set Title width mMinWidthPrecent =" + minWidthPercent);
        switch (displayPriority) {
            // 1: the left container takes the remaining width
            case 1:
                // Weight 1 with width 0 makes the left side absorb whatever the right side does
                // not take.
                if (!TextUtils.isEmpty(titleTextView.getText().toString())) {
                    LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams)leftContainer.getLayoutParams();
                    leftLayoutParams.width = 0;
                    leftLayoutParams.height = LayoutParams.WRAP_CONTENT;
                    leftLayoutParams.weight = 1.0f;
                    leftContainer.setLayoutParams(leftLayoutParams);

                    LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
                    // Example: layoutWidth 1000 and minWidthPercent 0.3 give rightMaxWidth 700.
                    // Detail text 500 px wide stays wrap-content; 800 px wide becomes min(800 +
                    // 20dp in px, 700) = 700.
                    int rightMaxWidth = (int) (layoutWidth * (1.0f - minWidthPercent));
                    if (detaileTextWidth < rightMaxWidth) {
                        rightLayoutParams.width = LayoutParams.WRAP_CONTENT;
                    } else {
                        // Adds 20dp of slack to the glyph bounds before clamping to the cap.
                        rightLayoutParams.width = Math.min(detaileTextWidth + DensityUtils.dpToPixelSize(20.0f), rightMaxWidth);
                    }
                    rightLayoutParams.height = LayoutParams.WRAP_CONTENT;
                    rightLayoutParams.weight = 0f;
                    rightContainer.setHorizontalGravity(Gravity.RIGHT);
                    rightContainer.setLayoutParams(rightLayoutParams);
                    // Without this request, the changed params would wait for some unrelated
                    // layout pass.
                    contentLayout.requestLayout();
                }
                break;
            // 2: the right container takes the remaining width
            case 2:
                if (!TextUtils.isEmpty(titleTextView.getText().toString())) {
                    LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams)leftContainer.getLayoutParams();
                    // Example: a 300 px title plus 20dp taken as 60 px gives 360. A tips image 40
                    // px wide makes 400. With layoutWidth 1000 and minWidthPercent 0.3 the cap is
                    // 700, so the width is 400.
                    int leftTextMinWidth = titleWidth + DensityUtils.dpToPixelSize(20.0f);
                    // leftTipsImg.getWidth() is its current laid-out width, so that image must be
                    // bound, or this line throws.
                    leftLayoutParams.width = Math.min(leftTextMinWidth + leftTipsImg.getWidth(), (int) (layoutWidth * (1.0f - minWidthPercent)));
                    leftLayoutParams.height = LayoutParams.WRAP_CONTENT;
                    leftLayoutParams.weight = 0f;
                    leftContainer.setLayoutParams(leftLayoutParams);

                    LinearLayout.LayoutParams rightLpLayoutParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
                    // Width 0 with weight 1 lets the right side fill whatever the fixed-width left
                    // side leaves.
                    rightLpLayoutParams.width = 0;
                    rightLpLayoutParams.height = LayoutParams.WRAP_CONTENT;
                    rightLpLayoutParams.weight = 1.0f;
                    rightLpLayoutParams.gravity = Gravity.RIGHT;
                    rightContainer.setHorizontalGravity(Gravity.RIGHT);
                    rightContainer.setLayoutParams(rightLpLayoutParams);

                    contentLayout.requestLayout();
                }
                break;
        }
    }

    /**
     * getTextBounds gives the tight pixel bounds of the glyphs on a single line at the paint's
     * current size. Wrapping, padding and drawables are ignored, and empty text gives 0.
     */
    public final int measureTextWidth(MitraTextView textView) {
        TextPaint tp = textView.getPaint();
        String text = textView.getText().toString();
        Rect rect = new Rect();
        tp.getTextBounds(text, 0, text.length(), rect);
        int textWidth = rect.width();
        return textWidth;
    }

    /**
     * Posting runs adjustLayout after the current message, so a pending layout pass finishes first
     * and widths are real. Each call queues its own run.
     */
    public final void postAdjustLayout() {
        contentLayout.post(this::adjustLayout);
    }
}
