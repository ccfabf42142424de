/*
 * Holds the styling and layout values for one piece of editor text as a plain mutable bean: each
 * private field has a matching getter and setter that read or write it directly, with no
 * validation, clamping or derived values. Colors are kept as strings and are never parsed here, so
 * whatever format a consumer expects must be supplied by the caller. Being Serializable, an
 * instance can be stored or passed whole through standard Java serialization, and every instance
 * field takes part in that.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming the class, so its field and accessor names
 * stay as written for name-based access.
 */
@Keep
public class SSPEditorTextParameter implements Serializable {

    private static final String TAG = SSPEditorTextParameter.class.getSimpleName();

    /**
     * The defaults avoid null for text and the color strings, but the setters accept null, so
     * these fields are non-null only until a caller passes null.
     */
    private String text = "";
    private double textFontSize = 0.f;
    private String textColorString = "#00000000";
    private String textBgColorString = "#00000000";
    /**
     * Null by default and after setTextFontPath(null); readers must treat null as no font file
     * having been given.
     */
    @Nullable
    private String textFontPath = null;

    private double horizontalMargin = 0.f;
    private double horizontalPadding = 0.f;
    private double verticalPadding = 0.f;
    private double cornerRadius = 0.f;
    private String shadowColorString = "#00000000";
    private double shadowOffsetX = 0.f;
    private double shadowOffsetY = 0.f;
    private double shadowRadius = 0.f;
    private double limitWidth = 0.f;
    private double limitHeight = 0.f;
    private double highlightShadowWidth = 0.f;
    private boolean fakeBold = false;
    private double textStrokeWidth = 0.f;
    private String textStrokeColorString = "#00000000";
    private double kerning = 0.f;
    /**
     * Minimum font size, maximum font size and scaleFactor start at 1, unlike the other numeric
     * fields, which start at 0; nothing here checks that the minimum stays at or below the
     * maximum.
     */
    private double minimumFontSize = 1.f;
    private double maximumFontSize = 1.f;
    private double scaleFactor = 1.f;

    private double lineGap = 0.f;

    public double getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Returns the primitive field boxed, so the result is never null even though the type allows
     * it, and auto-unboxing by callers cannot throw.
     */
    public Boolean getFakeBold() {
        return fakeBold;
    }

    public double getHighlightShadowWidth() {
        return highlightShadowWidth;
    }

    public double getHorizontalMargin() {
        return horizontalMargin;
    }

    public double getHorizontalPadding() {
        return horizontalPadding;
    }

    public double getKerning() {
        return kerning;
    }

    public double getLimitHeight() {
        return limitHeight;
    }

    public double getLimitWidth() {
        return limitWidth;
    }

    public double getLineGap() {
        return lineGap;
    }

    public double getMaximumFontSize() {
        return maximumFontSize;
    }

    public double getMinimumFontSize() {
        return minimumFontSize;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public String getShadowColorString() {
        return shadowColorString;
    }

    public double getShadowOffsetX() {
        return shadowOffsetX;
    }

    public double getShadowOffsetY() {
        return shadowOffsetY;
    }

    public double getShadowRadius() {
        return shadowRadius;
    }

    public String getText() {
        return text;
    }

    public String getTextBgColorString() {
        return textBgColorString;
    }

    public String getTextColorString() {
        return textColorString;
    }

    @Nullable
    public String getTextFontPath() {
        return textFontPath;
    }

    /**
     * maybe return 0
     */
    public double getTextFontSize() {
        return textFontSize;
    }

    public String getTextStrokeColorString() {
        return textStrokeColorString;
    }

    public double getTextStrokeWidth() {
        return textStrokeWidth;
    }

    public double getVerticalPadding() {
        return verticalPadding;
    }

    /**
     * The setters store values as given: negative, zero, NaN or infinite doubles are kept
     * unchanged, so range checks belong to whichever code consumes these parameters.
     */
    public void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFakeBold(boolean fakeBold) {
        this.fakeBold = fakeBold;
    }

    public void setHighlightShadowWidth(double highlightShadowWidth) {
        this.highlightShadowWidth = highlightShadowWidth;
    }

    public void setHorizontalMargin(double horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public void setHorizontalPadding(double horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setKerning(double kerning) {
        this.kerning = kerning;
    }

    public void setLimitHeight(double limitHeight) {
        this.limitHeight = limitHeight;
    }

    public void setLimitWidth(double limitWidth) {
        this.limitWidth = limitWidth;
    }

    public void setLineGap(double lineGap) {
        this.lineGap = lineGap;
    }

    public void setMaximumFontSize(double maximumFontSize) {
        this.maximumFontSize = maximumFontSize;
    }

    public void setMinimumFontSize(double minimumFontSize) {
        this.minimumFontSize = minimumFontSize;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setShadowColorString(String shadowColorString) {
        this.shadowColorString = shadowColorString;
    }

    public void setShadowOffsetX(double shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    public void setShadowOffsetY(double shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

    public void setShadowRadius(double shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    /**
     * Passing null makes getText return null, which overrides the empty-string default.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setTextBgColorString(String textBgColorString) {
        this.textBgColorString = textBgColorString;
    }

    public void setTextColorString(String textColorString) {
        this.textColorString = textColorString;
    }

    /**
     * Accepts null, which restores the initial state of having no font path.
     */
    public void setTextFontPath(@Nullable String textFontPath) {
        this.textFontPath = textFontPath;
    }

    /**
     * Support 0
     */
    public void setTextFontSize(double textFontSize) {
        this.textFontSize = textFontSize;
    }

    public void setTextStrokeColorString(String textStrokeColorString) {
        this.textStrokeColorString = textStrokeColorString;
    }

    public void setTextStrokeWidth(double textStrokeWidth) {
        this.textStrokeWidth = textStrokeWidth;
    }

    public void setVerticalPadding(double verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

}
