/*
 * A ConstraintLayout widget for an address field. It has a title, an edit field, an optional right
 * hint and arrow, and an error line with its own background. It implements EditTextProvider by
 * handing out its inner edit field for focus and text access, and it also forwards click listeners
 * to that field. Every child view is a public field, and each must be assigned before any setter
 * touching it runs.
 */
package com.dalveren.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalveren.apc.ui.ButtonResources;

public class AddressChooserView extends ConstraintLayout implements EditTextProvider {
    public MitraTextView titleView;
    public MitraEditText editText;
    public View errorBackgroundView;
    public MitraTextView errorTextView;
    public MitraTextView rightHintView;
    public ImageView rightArrowView;

    protected AddressChooserView() {
        super(null);
    }

    public void setAddressHint(CharSequence addressHint) {
        editText.setHint(addressHint);
    }

    public CharSequence getError() {
        return errorTextView.getText();
    }

    public MitraTextView getErrorView() {
        return errorTextView;
    }

    /**
     * Resolves the string resource through the view's context, then follows the CharSequence path.
     */
    public void setError(int errRes) {
        setError(getContext().getString(errRes));
    }

    @Override
    public void setError(CharSequence e) {
        // A null or empty message hides the error line and clears its text. Any other message
        // shows it and tints the error background with the error color.
        if (!TextUtils.isEmpty(e)) {
            errorTextView.setVisibility(VISIBLE);
            errorTextView.setText(e);
            errorBackgroundView.setBackgroundColor(
                ContextCompat.getColor(getContext(), ButtonResources.errorColor));
        } else {
            errorTextView.setVisibility(View.GONE);
            errorTextView.setText("");
        }
    }

    @Override
    public View getFocusView() {
        return editText;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Also set on the edit field, so taps landing on the field reach the same listener as taps
        // on the container.
        editText.setOnClickListener(l);
    }

    public void setRightHint(CharSequence rightHint) {
        rightHintView.setText(rightHint);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightArrowVisiblity(int visibility) {
        rightArrowView.setVisibility(visibility);
    }

}
