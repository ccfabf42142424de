/*
 * A tip banner that inflates its layout into itself, pads itself 12dp, binds its children, then
 * applies the XML attributes. The tip type picks the icon, the title color and a fallback
 * background. The icon's vertical constraints depend on whether a title is present: aligned to the
 * title's top when there is one, centered in the parent otherwise. setTipTitleText reapplies them
 * whenever the title changes. Inflation must come before bindViews, and bindViews before any
 * setter.
 */
package com.dalveren.mitrauilib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.apc.ui.StyleableIds;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.mitrauilib.baseview.link.APCLinkTypeTextView;
import com.dalveren.utils.DensityUtils;
import com.dalveren.utils.ViewUtils;

public class APCTipView extends ConstraintLayout {

    public ImageView tipIconView;
    public APCLinkTypeTextView titleTextView;
    public APCLinkTypeTextView contentTextView;
    public ImageView endArrowView;

    public APCTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * The type is applied before the icon attribute, so a custom icon overrides the type's icon,
     * while a missing one keeps it because setTipIcon ignores null. tipType defaults to 1, which
     * lands in the default branch, and hideArrow defaults to true, so the arrow is hidden unless
     * the attribute is false.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(UiLayouts.tipView, this);
        // 提示视图默认给12dp的内边距
        int padding = DensityUtils.dpToPx(12.0f);
        setPadding(padding, padding, padding, padding);

        bindViews();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.tipViewAttrs);
        int tipType = typedArray.getInt(StyleableIds.tipType, 1);
        String titleText = typedArray.getString(StyleableIds.titleText);
        String contentText = typedArray.getString(StyleableIds.contentText);
        Drawable icon = typedArray.getDrawable(StyleableIds.icon);
        boolean hideIcon = typedArray.getBoolean(StyleableIds.hideIcon, false);
        boolean hideEndArrow = typedArray.getBoolean(StyleableIds.hideArrow, true);
        // All values are read before recycling, since a TypedArray must not be touched afterwards.
        typedArray.recycle();

        setTipType(tipType);
        setTipTitleText(titleText);
        setTipContentText(contentText);
        updateIconConstraints();
        setTipIcon(icon);
        setTipIconVisibility(hideIcon ? View.GONE : View.VISIBLE);
        setEndArrowVisibility(hideEndArrow ? View.GONE : View.VISIBLE);
    }

    public final void bindViews() {
        tipIconView = findViewById(UiIds.tipIconView);
        titleTextView = findViewById(UiIds.titleTextView);
        contentTextView = findViewById(UiIds.contentTextView);
        TextView unusedTextView = findViewById(UiIds.unusedTextView);
        endArrowView = findViewById(UiIds.endArrowView);
    }

    /**
     * Cloning copies the current constraints of all children, so applyTo changes only the icon's
     * edges and leaves the rest of the layout intact.
     */
    public final void updateIconConstraints() {
        final CharSequence title = titleTextView.getText();
        // Emptiness is read back from the view, so it reflects whatever setTextOrHide stored.
        if (!TextUtils.isEmpty(title)) {
            ConstraintSet set = new ConstraintSet();
            set.clone(this);
            // 图标约束与标题文本视图顶部对齐
            int tipIconViewId = tipIconView.getId();
            set.connect(tipIconViewId, ConstraintSet.TOP, titleTextView.getId(), ConstraintSet.TOP);
            // Clearing the bottom edge keeps the icon hanging from the title's top instead of
            // being centered between two anchors.
            set.clear(tipIconViewId, ConstraintSet.BOTTOM);
            set.applyTo(this);
        } else {
            ConstraintSet set = new ConstraintSet();
            set.clone(this);
            // 图标在父布局中垂直居中
            int tipIconViewId = tipIconView.getId();
            set.connect(tipIconViewId, ConstraintSet.TOP, LayoutParams.PARENT_ID, ConstraintSet.TOP);
            set.connect(tipIconViewId, ConstraintSet.BOTTOM, LayoutParams.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(this);
        }
    }

    /**
     * Each branch sets the icon, the title color and a candidate background; 1 and any unknown
     * value take the default branch.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setTipType(int type) {
        @DrawableRes int bgRes;
        switch (type) {
            case 0:
                setTipIcon(getResources().getDrawable(DrawableResources.tipIconNeutral));
                titleTextView.setTextColor(getResources().getColor(ButtonResources.tipColorNeutral));
                bgRes = DrawableResources.tipBackgroundNeutral;
                break;
            case 2:
                setTipIcon(getResources().getDrawable(DrawableResources.tipIconWarning));
                titleTextView.setTextColor(getResources().getColor(ButtonResources.tipColorWarning));
                bgRes = DrawableResources.tipBackgroundWarning;
                break;
            case 3:
                setTipIcon(getResources().getDrawable(DrawableResources.tipIconError));
                titleTextView.setTextColor(getResources().getColor(ButtonResources.tipColorError));
                bgRes = DrawableResources.tipBackgroundError;
                break;
            default:
                setTipIcon(getResources().getDrawable(DrawableResources.tipIconPrimary));
                titleTextView.setTextColor(getResources().getColor(ButtonResources.tipColorPrimary));
                bgRes = DrawableResources.tipBackgroundPrimary;
                break;
        }
        // 仅在未设置背景时使用类型对应的背景
        if (getBackground() == null) {
            setBackground(getResources().getDrawable(bgRes));
        }
    }

    public void setTipTitleText(CharSequence text) {
        ViewUtils.setTextOrHide(titleTextView, text);
        // 文本变化时更新图标约束
        updateIconConstraints();
    }

    public void setTipContentText(CharSequence text) {
        ViewUtils.setTextOrHide(contentTextView, text);
    }

    /**
     * Null is ignored and the current icon is kept; use setTipIconVisibility to hide the icon.
     */
    public void setTipIcon(Drawable drawable) {
        if (drawable != null) {
            tipIconView.setImageDrawable(drawable);
        }
    }

    public void setTipIconVisibility(int visibility) {
        tipIconView.setVisibility(visibility);
    }

    public void setEndArrowVisibility(int visibility) {
        endArrowView.setVisibility(visibility);
    }
}
