package com.dalveren.design.common;

import com.dalveren.app.R;

/**
 * Attributes of the design edit text; they alias the R.styleable entries of
 * src/main/res/values/libs_ui_design_attrs.xml.
 */
public final class StyleableAttrs {

    public static final int[] CustomRobotoEditText = R.styleable.DesignCustomRobotoEditText;
    public static final int lineHeight = R.styleable.DesignCustomRobotoEditText_designEditLineHeight;
    public static final int errorLineHeight = R.styleable.DesignCustomRobotoEditText_designEditErrorLineHeight;
    public static final int lineColor = R.styleable.DesignCustomRobotoEditText_designEditLineColor;
    public static final int errorLineColor = R.styleable.DesignCustomRobotoEditText_designEditErrorLineColor;
    public static final int errorTextSize = R.styleable.DesignCustomRobotoEditText_designEditErrorTextSize;
    public static final int errorTopMargin = R.styleable.DesignCustomRobotoEditText_designEditErrorTopMargin;
    public static final int errorTextColor = R.styleable.DesignCustomRobotoEditText_designEditErrorTextColor;
    public static final int textSize = R.styleable.DesignCustomRobotoEditText_designEditTextSize;
    public static final int textColor = R.styleable.DesignCustomRobotoEditText_designEditTextColor;
    public static final int drawableStartRes = R.styleable.DesignCustomRobotoEditText_designEditDrawableStartRes;
    public static final int drawablePadding = R.styleable.DesignCustomRobotoEditText_designEditDrawablePadding;
    public static final int hint = R.styleable.DesignCustomRobotoEditText_designEditHint;
    public static final int hintColor = R.styleable.DesignCustomRobotoEditText_designEditHintColor;
    public static final int inputType = R.styleable.DesignCustomRobotoEditText_designEditInputType;
    public static final int editTextHeight = R.styleable.DesignCustomRobotoEditText_designEditEditTextHeight;
    public static final int paddingStart = R.styleable.DesignCustomRobotoEditText_designEditPaddingStart;
    public static final int maxLength = R.styleable.DesignCustomRobotoEditText_designEditMaxLength;
    public static final int textAlignment = R.styleable.DesignCustomRobotoEditText_designEditTextAlignment;
    public static final int textDirection = R.styleable.DesignCustomRobotoEditText_designEditTextDirection;
    public static final int fontFamily = R.styleable.DesignCustomRobotoEditText_designEditFontFamily;
    public static final int fontStyle = R.styleable.DesignCustomRobotoEditText_designEditFontStyle;
    public static final int fontWeight = R.styleable.DesignCustomRobotoEditText_designEditFontWeight;
    public static final int fontResId = R.styleable.DesignCustomRobotoEditText_designEditFontResId;
    public static final int clearIconRes = R.styleable.DesignCustomRobotoEditText_designEditClearIconRes;
    public static final int hidePasswordIconRes = R.styleable.DesignCustomRobotoEditText_designEditHidePasswordIconRes;
    public static final int showPasswordIconRes = R.styleable.DesignCustomRobotoEditText_designEditShowPasswordIconRes;
    public static final int iconHeight = R.styleable.DesignCustomRobotoEditText_designEditIconHeight;
    public static final int iconWidth = R.styleable.DesignCustomRobotoEditText_designEditIconWidth;
    public static final int connectMargin = R.styleable.DesignCustomRobotoEditText_designEditConnectMargin;
    public static final int hasActionText = R.styleable.DesignCustomRobotoEditText_designEditHasActionText;
    public static final int dividerColor = R.styleable.DesignCustomRobotoEditText_designEditDividerColor;
    public static final int dividerWidth = R.styleable.DesignCustomRobotoEditText_designEditDividerWidth;
    public static final int dividerTopMargin = R.styleable.DesignCustomRobotoEditText_designEditDividerTopMargin;
    public static final int dividerHeight = R.styleable.DesignCustomRobotoEditText_designEditDividerHeight;
    public static final int actionText = R.styleable.DesignCustomRobotoEditText_designEditActionText;
    public static final int actionTextColor = R.styleable.DesignCustomRobotoEditText_designEditActionTextColor;
    public static final int actionTextSize = R.styleable.DesignCustomRobotoEditText_designEditActionTextSize;

    private StyleableAttrs() {
    }
}
