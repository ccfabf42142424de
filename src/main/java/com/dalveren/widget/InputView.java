/*
 * Passes text, hint, size and color settings on to a title view and a content edit field held in
 * the two public fields, which must be assigned before any setter is called.
 */
package com.dalveren.widget;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

public class InputView extends ConstraintLayout {
    public MitraTextView mTitleView;
    public MitraEditText mContentView;

    public void setInputContent(int id) {
        mContentView.setText(id);
    }

    public void setInputContent(CharSequence text) {
        mContentView.setText(text);
    }

    public void setInputContentHint(int id) {
        mContentView.setHint(id);
    }

    public void setInputContentHint(CharSequence hintText) {
        mContentView.setHint(hintText);
    }

    /**
     * The size goes straight to the paint in pixels, with no unit conversion and no request to
     * re-measure the view; setInputTitleSize works the same way.
     */
    public void setInputContentSize(float size) {
        mContentView.getPaint().setTextSize(size);
    }

    public void setInputContentTextColor(@ColorInt int color) {
        mContentView.setTextColor(color);
    }

    public void setInputTitle(int id) {
        mTitleView.setText(id);
    }

    public void setInputTitle(CharSequence text) {
        mTitleView.setText(text);
    }

    public void setInputTitleSize(float size) {
        mTitleView.getPaint().setTextSize(size);
    }

    public void setInputTitleTextColor(@ColorInt int color) {
        mTitleView.setTextColor(color);
    }

    protected InputView() {
        super(null);
    }
}
