/*
 * Pairs an edit field with an error label. Text, hint and focus requests go to the field, while
 * setError shows a message in the label or hides it. The two public fields must be set before use.
 */
package com.dalveren.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MitraNotNullEdittext extends ConstraintLayout implements EditTextProvider {
    public MitraEditText editText;
    public MitraTextView errorView;

    private void setTextStyle(int textStyle) {
        switch (textStyle) {
            case Typeface.BOLD:
                editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case Typeface.BOLD_ITALIC:
                editText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
        }
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    public CharSequence getError() {
        return errorView.getText();
    }

    public TextView getErrorTextView() {
        return errorView;
    }

    @Override
    public View getFocusView() {
        return getEditText();
    }

    /**
     * Returns the field's Editable, which is never null because MitraEditText puts an empty one in
     * place of null.
     */
    public CharSequence getText() {
        return editText.getText();
    }

    public void setError(int resId) {
        setError(getContext().getString(resId));
    }

    public void setEditTextSize(float sp) {
        editText.setTextSize(sp);
    }

    @Override
    public void setError(CharSequence error) {
        // A non-empty error shows the label. A null or empty one sets it to GONE, so it takes no
        // space, and clears its text.
        if (!TextUtils.isEmpty(error)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(error);
        } else {
            errorView.setVisibility(View.GONE);
            errorView.setText("");
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(int resId) {
        editText.setHint(getResources().getString(resId));
    }

    /**
     * Applies one size to both the field and the error label; setEditTextSize changes only the
     * field.
     */
    public void setTextSize(float sp) {
        editText.setTextSize(sp);
        errorView.setTextSize(sp);
    }

    protected MitraNotNullEdittext() {
        super(null);
    }
}
