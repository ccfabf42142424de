package com.dalveren.app.ui.setting.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalveren.app.R;

/**
 * A setting row: a primary and a secondary text, an optional check box, an action text on the
 * right, a detail arrow and a tips line. The state is kept here and shown by refresh, so setters
 * may be called before the views are bound (SettingTwoLineItemView_ binds them).
 */
public class SettingCellView extends FrameLayout {
    public int titleColor;
    public int subtitleColor;
    public int descriptionColor;
    public TextView titleView;
    public TextView subtitleView;
    public CompoundButton checkBox;
    public TextView valueView;
    public ImageView arrowView;
    public TextView descriptionView;
    public RelativeLayout container;
    public View divider;

    public String textPrimary;
    public String textSecondary;
    public String actionText;
    public Integer actionTextColor;
    public Integer textPrimaryColor;
    public boolean actionEnabled = true;
    public boolean checkboxVisible;
    public boolean checked;
    public boolean checkable;
    public boolean checkboxClickable = true;
    public boolean detailIndicatorVisible;
    public boolean tipsVisible;
    public boolean viewEnabled = true;
    public View.OnClickListener checkboxClickListener;

    public SettingCellView(Context context) {
        super(context);
    }

    /** From XML: primaryText, selectionText (the secondary text) and cellCheckable. */
    public SettingCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingSelectionItem);
        textPrimary = a.getString(R.styleable.SettingSelectionItem_primaryText);
        textSecondary = a.getString(R.styleable.SettingSelectionItem_selectionText);
        checkable = a.getBoolean(R.styleable.SettingSelectionItem_cellCheckable, false);
        checkboxVisible = checkable;
        a.recycle();
    }

    /** The user toggled the check box. */
    public void onCheckedChange() {
        if (checkBox != null) {
            checked = checkBox.isChecked();
        }
    }

    /** A click on a checkable row toggles its check box before the click listener runs. */
    @Override
    public boolean performClick() {
        if (checkable && checkboxClickable && viewEnabled) {
            setChecked(!checked);
        }
        return super.performClick();
    }

    public void setTextPrimary(String text) {
        this.textPrimary = text;
        refresh();
    }

    public void setTextPrimaryColor(int color) {
        this.textPrimaryColor = color;
        refresh();
    }

    public void setTextSecondary(String text) {
        this.textSecondary = text;
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCheckboxChecked() {
        return isChecked();
    }

    /** A checkable row shows its check box. */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        this.checkboxVisible = checkable;
        refresh();
    }

    public void setCheckboxVisible(boolean visible) {
        this.checkboxVisible = visible;
        this.checkable = visible;
        refresh();
    }

    public void setCheckboxClickable(boolean clickable) {
        this.checkboxClickable = clickable;
        refresh();
    }

    public void setCheckboxOnClickListener(View.OnClickListener listener) {
        this.checkboxClickListener = listener;
        refresh();
    }

    public void setDetailIndicatorVisible(boolean visible) {
        this.detailIndicatorVisible = visible;
        refresh();
    }

    public void setViewEnabled(boolean enabled) {
        this.viewEnabled = enabled;
        refresh();
    }

    /** Only the look: the row is greyed out (or not); viewEnabled stays as it is. */
    public void setViewVisualEnabled(boolean enabled) {
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setActionText(String text) {
        this.actionText = text;
        refresh();
    }

    public void setActionTextColor(int color) {
        this.actionTextColor = color;
        refresh();
    }

    public void setActionEnabled(boolean enabled) {
        this.actionEnabled = enabled;
        refresh();
    }

    public void showTips(boolean show) {
        this.tipsVisible = show;
        refresh();
    }

    /** Shows the state on the views; does nothing before they are bound. */
    public void refresh() {
        setEnabled(viewEnabled);
        setAlpha(viewEnabled ? 1f : 0.5f);
        if (titleView != null) {
            titleView.setText(textPrimary);
            titleView.setTextColor(textPrimaryColor != null ? textPrimaryColor : titleColor);
        }
        if (subtitleView != null) {
            subtitleView.setText(textSecondary);
            subtitleView.setTextColor(subtitleColor);
            subtitleView.setVisibility(TextUtils.isEmpty(textSecondary) ? GONE : VISIBLE);
        }
        if (checkBox != null) {
            checkBox.setVisibility(checkboxVisible ? VISIBLE : GONE);
            checkBox.setChecked(checked);
            checkBox.setClickable(checkboxClickable && viewEnabled);
            checkBox.setEnabled(viewEnabled);
            if (checkboxClickListener != null) {
                checkBox.setOnClickListener(checkboxClickListener);
            }
        }
        if (valueView != null) {
            valueView.setText(actionText);
            valueView.setVisibility(TextUtils.isEmpty(actionText) ? GONE : VISIBLE);
            valueView.setEnabled(actionEnabled);
            if (actionTextColor != null) {
                valueView.setTextColor(actionTextColor);
            }
        }
        if (arrowView != null) {
            arrowView.setVisibility(detailIndicatorVisible ? VISIBLE : GONE);
        }
        if (descriptionView != null) {
            descriptionView.setTextColor(descriptionColor);
            descriptionView.setVisibility(tipsVisible ? VISIBLE : GONE);
        }
    }
}
