/*
 * Colored bar with title text, an optional left icon and a dismiss button. The constructor sets
 * default background and text colors from the notice resources and then overrides them from XML
 * attributes. applyStyle pushes the stored values onto titleView and dismissButton. This class
 * never assigns those two views, so they must be set before applyStyle or any setter runs.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ColorRes;
import com.dalveren.app.StyleableIds;

public class TitleBar extends FrameLayout {

    public int backgroundColor;
    public int textColor;
    public String titleText;

    public ImageView dismissButton;
    public TextView titleView;
    public Drawable leftIcon;
    public boolean dismissHidden;
    public int dismissTint;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults are set before the attributes are read, so the bar has colors even when the XML
        // omits them.
        backgroundColor = this.getResources().getColor(ColorRes.noticeBackground);
        textColor = this.getResources().getColor(ColorRes.noticeText);

        this.readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TitleBar);

        // getIndexCount and getIndex visit only attributes actually present in the XML, so the
        // fallback arguments to getColor rarely apply.
        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            if(attr == StyleableIds.TitleBar_backgroundColor) {
                backgroundColor = a.getColor(attr, this.getResources().getColor(ColorRes.noticeBackground));
            }
            else if(attr == StyleableIds.TitleBar_textColor) {
                textColor = a.getColor(attr, this.getResources().getColor(ColorRes.noticeText));
            }
            else if(attr == StyleableIds.TitleBar_text) {
                titleText = a.getString(attr);
            }
            else if(attr == StyleableIds.TitleBar_leftIcon) {
                leftIcon = a.getDrawable(attr);
            }
            else if(attr == StyleableIds.TitleBar_hideDismiss) {
                dismissHidden = a.getBoolean(attr, false);
            }
            else if(attr == StyleableIds.TitleBar_dismissTint) {
                dismissTint = a.getColor(attr, this.getResources().getColor(ColorRes.noticeText));
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    public void applyStyle() {
        this.setBackgroundColor(backgroundColor);
        titleView.setTextColor(textColor);

        // The icon is drawn as a compound drawable on titleView rather than as a separate view.
        if (leftIcon != null) {
            setLeftIcon(leftIcon);
        }

        // An empty or missing titleText leaves whatever text titleView already has.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (dismissHidden) {
            dismissButton.setVisibility(GONE);
        }
        else {
            // If the dismissTint attribute is absent, the field stays 0 and that value is what
            // setColorFilter receives.
            dismissButton.setColorFilter(dismissTint);
        }
    }

    public void setLeftIcon(Drawable drawable) {
        // Intrinsic bounds size the drawable to its own dimensions, and passing null for the other
        // three sides clears them.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setNotice(String text) {
        titleView.setText(text);
    }

    public void setOnDismissListener(OnClickListener listener) {
        dismissButton.setOnClickListener(listener);
    }

    /**
     * Sets the icon shown before the notice.
     * @param iconRes resource such as R.drawable.xyz
     */
    public void setLeftIcon(int iconRes) {
        // The resource ID is resolved through ResourceUtils before being set as the left compound
        // drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(iconRes), null, null, null);
    }

}
