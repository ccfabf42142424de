/*
 * Binds a two-button dialog with a checkbox and a hint line from DialogParams. Title, message and
 * button texts follow the same rules as TwoButtonDialog, but listeners are attached directly, with
 * no auto-dismiss handling. Checking the box makes the right button unclickable with disabled
 * styling, and unchecking restores it. The checked field records the latest state for callers
 * through isChecked.
 */
package com.dalveren.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.widget.MitraTextView;

@SuppressLint("ValidFragment")
public class TwoButtonWithCheckDialog extends BaseDialogFragment {

    /**
     * Public so it can be reached after binding; it stays null until bindData runs.
     */
    public TextView messageView;
    /**
     * Stays false until the checkbox first changes, because the change listener fires only on
     * changes.
     */
    public boolean checked;
    /**
     * Controls both the checkbox and the hint view. It is true unless the one-argument constructor
     * receives false.
     */
    public boolean checkboxVisible = true;

    public TwoButtonWithCheckDialog(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    public TwoButtonWithCheckDialog() {
    }

    @Override
    public int getLayoutId() {
        return UiLayouts.twoButtonWithCheckDialog;
    }

    @Override
    public void bindData(View root, final DialogParams params) {
        TextView tvTitle = root.findViewById(UiIds.title);
        if (!TextUtils.isEmpty(params.getTitle())) {
            tvTitle.setText(params.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            if (params.getTitleColor() != -1) {
                try {
                    tvTitle.setTextColor(getResources().getColor(params.getTitleColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        messageView = root.findViewById(UiIds.message);
        messageView.setText(params.getMessage());
        if (params.getGravity() != -1) {
            messageView.setGravity(params.getGravity());
        }
        if (params.getMessageColor() != -1) {
            try {
                messageView.setTextColor(getResources().getColor(params.getMessageColor()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Button btLeft = root.findViewById(UiIds.leftButton);
        Button btRight = root.findViewById(UiIds.rightButton);
        CheckBox mCbConfirm = root.findViewById(UiIds.checkBox);
        MitraTextView tvHint = root.findViewById(UiIds.checkHint);
        // GONE rather than INVISIBLE, so the hidden checkbox and hint take no layout space.
        mCbConfirm.setVisibility(checkboxVisible ? View.VISIBLE: View.GONE);
        tvHint.setVisibility(checkboxVisible ? View.VISIBLE: View.GONE);
        if (!TextUtils.isEmpty(params.getFirstButtonText())) {
            btLeft.setText(params.getFirstButtonText());
        }

        // A missing first listener makes the left button call dismiss() rather than cancelDialog.
        if (params.getFirstListener() != null) {
            btLeft.setOnClickListener(new ClickDebouncer(params.getFirstListener()));
        } else {
            btLeft.setOnClickListener(new ClickDebouncer((v) -> onDismissClick(v)));
        }
        if (!TextUtils.isEmpty(params.getSecondButtonText())) {
            btRight.setText(params.getSecondButtonText());
        }

        // With no second listener nothing is attached, yet the checkbox below still toggles the
        // right button's clickability.
        if (params.getSecondListener() != null) {
            btRight.setOnClickListener(new ClickDebouncer(params.getSecondListener()));
        }

        if (params.getCheckText() != null) {
            tvHint.setText(params.getCheckText());
        }
        // The right button follows the checkbox only after a change; until then its look comes
        // from the layout.
        mCbConfirm.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateButtonState(btRight, buttonView, isChecked));
        mCbConfirm.setPadding(0, 0, 0, 0);
        setCancelable((params.isCancelable()));
    }


    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * Clickability changes even without a context. Background and text color change only while
     * getContext() is not null, because ContextCompat.getColor needs a context.
     */
    private void updateButtonState(Button btnConfirm, CompoundButton buttonView, boolean isChecked) {
        checked = isChecked;

        // A checked box means the right button is disabled; an unchecked box re-enables it with
        // the normal styling.
        if (isChecked) {
            btnConfirm.setClickable(false);
            if (getContext() != null) {
                btnConfirm.setBackgroundResource(ButtonResources.disabledBackground);
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(),
                        ButtonResources.disabledText));
            }
        } else {
            btnConfirm.setClickable(true);
            if (getContext() != null) {
                btnConfirm.setBackgroundResource(DrawableResources.buttonBackground);
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(),
                        ButtonResources.enabledText));
            }
        }
    }

    public boolean isChecked() {
        return this.checked;
    }
}
