package com.dalveren.videorecorder.videoengine.renderable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain data: what a sticker looks like to the cross-platform player: its id and type, whether it
 * is being added/updated (actionType 1) or removed (2), its rect (x, y, scale, rotation), z-order,
 * visibility, and for text stickers the text and its styling.
 */
public class SSZCrossPlatformExtraInfo implements Parcelable {
    private String id;
    private int stickerType;
    private int actionType;
    private double[] rectInfo = new double[4];
    private boolean hidden;
    private int stickerIndex;
    private String text;
    private double textFontSize;
    private String textColorString;
    private String textBgColorString;
    private String fontPath;
    private double horizontalMargin;
    private double horizontalPadding;
    private double verticalPadding;
    private double cornerRadius;
    private double shadowRadius;
    private double limitWidth;
    private String shadowColorString;
    private double highlightShadowWidth;
    private boolean fakeBold;

    public SSZCrossPlatformExtraInfo() {
    }

    protected SSZCrossPlatformExtraInfo(Parcel in) {
        id = in.readString();
        stickerType = in.readInt();
        actionType = in.readInt();
        rectInfo = in.createDoubleArray();
        hidden = in.readByte() != 0;
        stickerIndex = in.readInt();
        text = in.readString();
        textFontSize = in.readDouble();
        textColorString = in.readString();
        textBgColorString = in.readString();
        fontPath = in.readString();
        horizontalMargin = in.readDouble();
        horizontalPadding = in.readDouble();
        verticalPadding = in.readDouble();
        cornerRadius = in.readDouble();
        shadowRadius = in.readDouble();
        limitWidth = in.readDouble();
        shadowColorString = in.readString();
        highlightShadowWidth = in.readDouble();
        fakeBold = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(stickerType);
        dest.writeInt(actionType);
        dest.writeDoubleArray(rectInfo);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeInt(stickerIndex);
        dest.writeString(text);
        dest.writeDouble(textFontSize);
        dest.writeString(textColorString);
        dest.writeString(textBgColorString);
        dest.writeString(fontPath);
        dest.writeDouble(horizontalMargin);
        dest.writeDouble(horizontalPadding);
        dest.writeDouble(verticalPadding);
        dest.writeDouble(cornerRadius);
        dest.writeDouble(shadowRadius);
        dest.writeDouble(limitWidth);
        dest.writeString(shadowColorString);
        dest.writeDouble(highlightShadowWidth);
        dest.writeByte((byte) (fakeBold ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSZCrossPlatformExtraInfo> CREATOR = new Creator<SSZCrossPlatformExtraInfo>() {
        @Override
        public SSZCrossPlatformExtraInfo createFromParcel(Parcel in) {
            return new SSZCrossPlatformExtraInfo(in);
        }

        @Override
        public SSZCrossPlatformExtraInfo[] newArray(int size) {
            return new SSZCrossPlatformExtraInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public double[] getRectInfo() {
        return rectInfo;
    }

    public void setRectInfo(double[] rectInfo) {
        this.rectInfo = rectInfo;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getStickerIndex() {
        return stickerIndex;
    }

    public void setStickerIndex(int stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(double textFontSize) {
        this.textFontSize = textFontSize;
    }

    public String getTextColorString() {
        return textColorString;
    }

    public void setTextColorString(String textColorString) {
        this.textColorString = textColorString;
    }

    public String getTextBgColorString() {
        return textBgColorString;
    }

    public void setTextBgColorString(String textBgColorString) {
        this.textBgColorString = textBgColorString;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public double getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(double horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public double getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(double horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public double getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(double verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public double getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public double getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(double shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public double getLimitWidth() {
        return limitWidth;
    }

    public void setLimitWidth(double limitWidth) {
        this.limitWidth = limitWidth;
    }

    public String getShadowColorString() {
        return shadowColorString;
    }

    public void setShadowColorString(String shadowColorString) {
        this.shadowColorString = shadowColorString;
    }

    public double getHighlightShadowWidth() {
        return highlightShadowWidth;
    }

    public void setHighlightShadowWidth(double highlightShadowWidth) {
        this.highlightShadowWidth = highlightShadowWidth;
    }

    public boolean getFakeBold() {
        return fakeBold;
    }

    public void setFakeBold(boolean fakeBold) {
        this.fakeBold = fakeBold;
    }
}
