/*
 * Holds one text sticker's data on top of the base item fields: text, font and background color
 * ids, highlight flag, text size, measured size, and font, color-info, speech and effect extras.
 * The edit dialog reads it from its arguments and returns an updated copy built with the copy
 * constructor. createCreateFlowView makes a TextItemView to display it.
 */
package com.dalveren.sz.mediasdk.ui.activity.textsticker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.sticker.StickerType;
import com.dalveren.sz.mediasdk.ui.view.edit.base.BaseItemInfo;
import com.dalveren.sz.mediasdk.ui.view.edit.base.BaseItemView;
import com.dalveren.sz.mediasdk.ui.view.edit.text.TextItemView;
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZTextTtsEntity;

import java.util.HashMap;

public class TextEditInfo extends BaseItemInfo {

    private String text;

    private int fontColorId;
    private int backgroundColorId;
    private boolean isHighLight;

    private int width;
    private int height;
    private int textSize;
    /**
     * Integer-to-integer map. The copy constructor shares this same map instance with the copy
     * instead of duplicating it.
     */
    private HashMap<Integer, Integer> charCountOfSize;
    private float viewX;
    private int fontId;
    private String colorInfoIds;
    private String colorInfo;
    /** The text's spoken version, or null when it has none. */
    private SSZTextTtsEntity tts;
    /** The text effect (style template) applied to the text, or null for none. */
    private EffectTextEntity effectTextEntity;

    /**
     * Only the type is set to text. Text stays null and the color ids stay 0, which the dialog
     * treats as no font color, falling back to the palette's first color.
     */
    public TextEditInfo() {
        type = StickerType.Text.code;
    }

    /**
     * Sets the style fields and the text type; width, height, extras and base fields keep their
     * defaults.
     */
    public TextEditInfo(String text, int fontColorId, int backgroundColorId, boolean isHighLight, int textSize) {
        this.text = text;
        this.fontColorId = fontColorId;
        this.backgroundColorId = backgroundColorId;
        this.isHighLight = isHighLight;
        this.textSize = textSize;
        this.type = StickerType.Text.code;
    }

    /**
     * Copies every field of this class except width and height, which stay 0 until set, and takes
     * the base fields from the base copy constructor. Object fields such as the map, speech and
     * effect entities are shared references, so changing their contents through one info shows in
     * the other.
     */
    public TextEditInfo(TextEditInfo textEditInfo) {
        super(textEditInfo);
        this.text = textEditInfo.text;
        this.fontColorId = textEditInfo.fontColorId;
        this.backgroundColorId = textEditInfo.backgroundColorId;
        this.isHighLight = textEditInfo.isHighLight;
        this.textSize = textEditInfo.textSize;
        this.charCountOfSize = textEditInfo.charCountOfSize;
        this.type = textEditInfo.type;
        this.viewX = textEditInfo.viewX;
        this.fontId = textEditInfo.fontId;
        this.colorInfoIds = textEditInfo.colorInfoIds;
        this.colorInfo = textEditInfo.colorInfo;
        this.tts = textEditInfo.tts;
        this.effectTextEntity = textEditInfo.effectTextEntity;
    }

    @NonNull
    @Override
    public BaseItemView createCreateFlowView(Context context) {
        // Builds a new TextItemView for the given context on each call.
        return new TextItemView(context);
    }

    public String getText() {
        return text;
    }

    public int getFontColorId() {
        return fontColorId;
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public boolean isHighLight() {
        return isHighLight;
    }

    public HashMap<Integer, Integer> getCharCountOfSize() {
        return charCountOfSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFontColorId(int fontColorId) {
        this.fontColorId = fontColorId;
    }

    public void setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
    }

    public void setHighLight(boolean highLight) {
        isHighLight = highLight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCharCountOfSize(HashMap<Integer, Integer> charCountOfSize) {
        this.charCountOfSize = charCountOfSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getViewX() {
        return viewX;
    }

    public void setViewX(float viewX) {
        this.viewX = viewX;
    }

    public int getFontId() {
        return fontId;
    }

    public void setFontId(int fontId) {
        this.fontId = fontId;
    }

    public void setColorInfoIds(String colorInfoIds) {
        this.colorInfoIds = colorInfoIds;
    }

    @Nullable
    public String getColorInfoIds() {
        return colorInfoIds;
    }

    public void setColorInfo(String colorInfo) {
        this.colorInfo = colorInfo;
    }

    public String getColorInfo() {
        return colorInfo;
    }

    public SSZTextTtsEntity getTts() {
        return tts;
    }

    public void setTts(SSZTextTtsEntity tts) {
        this.tts = tts;
    }

    /** How long the spoken text plays, 0 without one. */
    public long getTtsDuration() {
        return tts == null ? 0 : tts.getDuration();
    }

    public EffectTextEntity getEffectTextEntity() {
        return effectTextEntity;
    }

    public void setEffectTextEntity(EffectTextEntity effectTextEntity) {
        this.effectTextEntity = effectTextEntity;
    }
}
