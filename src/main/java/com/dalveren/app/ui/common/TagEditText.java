package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The tag editor's text field (id tag_edit_text). Its mode tells what the user is doing in it;
 * 0 is the default, plain typing.
 */
public class TagEditText extends AppCompatEditText {

    private int mode;

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
