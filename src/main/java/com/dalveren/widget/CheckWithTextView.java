/*
 * A row combining a check box, a text label and a divider, with setters that forward to those
 * children.
 */
package com.dalveren.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.UiIds;

public class CheckWithTextView extends ConstraintLayout {
    public MitraCheckBox checkBox;
    public MitraTextView rightTextView;

    protected CheckWithTextView() {
        super(null);
    }

    /**
     * Enables or disables the box; its checked state is left as is.
     */
    public void setCheckable(boolean check) {
        checkBox.setEnabled(check);
    }

    public MitraCheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        checkBox.setOnCheckedChangeListener(changeListener);
    }

    public void setChecked(boolean check) {
        // Does nothing if the check box has not been assigned; the other setters dereference it
        // directly.
        CheckBox box = checkBox;
        if (box != null) {
            box.setChecked(check);
        }
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    public void setDividerVisible(boolean visible) {
        // The divider is looked up by id on each call.
        findViewById(UiIds.divider).setVisibility(visible? View.VISIBLE : View.GONE);
    }
}
