/*
 * A single row on the notification settings screen: a text, an optional checkbox and a divider.
 * The constructor reads the text and three visibility/enabled flags from XML attributes into
 * fields. The child views and colours are supplied later by the generated subclass, which then
 * calls refreshState to push those fields into the views. Row clicks go through this view's own
 * onClick, which either forwards to the stored listener or toggles the checkbox.
 */
package com.dalveren.app.ui.setting.notification2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textie.TextBuilder;
import com.dalveren.log.LogUtil;
import com.ixbevo.merchant.biz_notification.NotiResIds;
import com.ixbevo.merchant.biz_notification.StyleableIds;

public class NotificationItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Defaults apply when the XML omits the attribute. Without an attribute the divider shows, the
     * checkbox is hidden and the row is enabled.
     */
    public boolean dividerVisible = true;
    public boolean checkboxVisible;
    public boolean viewEnabled = true;
    public String text;

    public OnClickListener clickListener;

    /**
     * These child views stay null until they are bound after inflation; any setter that touches
     * them before then throws.
     */
    public TextView textView;
    public CompoundButton checkbox;
    public View divider;
    public int enabledTextColor;
    public int disabledTextColor;

    public NotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        initView(context);
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.styleableAttrs);
        LogUtil.info("NotificationItemView2", "fromStyle: ");
        // Only attributes actually present in the XML are visited, so absent ones keep the field
        // defaults. A present boolean attribute without a value falls back to true, even for
        // checkboxVisible.
        for (int i = 0, count = ta.getIndexCount(); i < count; i++) {
            int index = ta.getIndex(i);
            if (index == StyleableIds.textAttr) {
                text = ta.getString(index);
            } else if (index == StyleableIds.viewEnabledAttr) {
                viewEnabled = ta.getBoolean(index, true);
            } else if (index == StyleableIds.checkboxVisibleAttr) {
                checkboxVisible = ta.getBoolean(index, true);
            } else if (index == StyleableIds.dividerVisibleAttr) {
                dividerVisible = ta.getBoolean(index, true);
            }
        }
        // Recycling returns the TypedArray to the framework, so it must not be read after this
        // line.
        ta.recycle();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initView(Context context) {
        setOrientation(VERTICAL);
        setBackground(getResources().getDrawable(NotiResIds.itemBackground));
    }

    public boolean isCheckboxChecked() {
        return checkbox.isChecked();
    }

    public void notifyClickListener() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    /**
     * Reapplies all four stored fields to the child views; it needs textView, checkbox and divider
     * to be bound already.
     */
    public void refreshState() {
        setText(text);
        setCheckboxVisible(checkboxVisible);
        setViewEnabled(viewEnabled);
        setDividerVisible(dividerVisible);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCheckboxVisible(boolean visible) {
        this.checkboxVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        checkbox.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // The listener is called directly only when the checkbox is hidden. When it is visible the
        // row toggles the checkbox, and the subclass's checked-change listener then calls
        // notifyClickListener, so the listener still fires.
        if (clickListener != null && !checkboxVisible) {
            clickListener.onClick(view);
        } else {
            checkbox.toggle();
        }
    }

    public void setCheckboxClickable(boolean clickable) {
        checkbox.setClickable(clickable);
    }

    public void setCheckboxOnClickListener(OnClickListener listener) {
        checkbox.setOnClickListener(listener);
    }

    public void setChecked(boolean checked) {
        checkbox.setChecked(checked);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The caller's listener is only stored. The real view listener is always this, so every
        // row click is routed through onClick above.
        this.clickListener = l;
        super.setOnClickListener(this);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(TextBuilder builder) {
        builder.into(textView);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * Changes the real enabled state, then takes the checkbox state from isEnabled, which now
     * matches the argument.
     */
    public void setViewEnabled(boolean enabled) {
        this.viewEnabled = enabled;
        setEnabled(enabled);
        textView.setTextColor(enabled ? enabledTextColor : disabledTextColor);
        checkbox.setEnabled(isEnabled());
    }

    /**
     * Only recolours the text. The checkbox follows the view's existing enabled state, which this
     * method leaves untouched, so a disabled row can look enabled but still ignore taps.
     */
    public void setViewVisualEnabled(boolean enabled) {
        textView.setTextColor(enabled ? enabledTextColor : disabledTextColor);
        checkbox.setEnabled(isEnabled());
    }

}
