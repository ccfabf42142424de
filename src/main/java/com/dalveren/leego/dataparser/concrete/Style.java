package com.dalveren.leego.dataparser.concrete;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/** The "style" object of a card or cell, with the fields the cells read parsed out. */
public class Style {
    /** The whole style object, for the keys the cells read themselves. */
    public JSONObject extras;

    /** Top, right, bottom, left in pixels. */
    public int[] padding = new int[4];

    /** Width divided by height, NaN when not given. */
    public float aspectRatio = Float.NaN;

    public String bgImgUrl;

    public int bgColor = Color.TRANSPARENT;

    public void parseWith(JSONObject data) {
        if (data == null) {
            return;
        }
        extras = data;
        JSONArray paddingArray = data.optJSONArray("padding");
        if (paddingArray != null) {
            for (int i = 0; i < 4 && i < paddingArray.length(); i++) {
                padding[i] = dp2px(paddingArray.optDouble(i, 0));
            }
        }
        double ratio = data.optDouble("aspectRatio", Double.NaN);
        if (!Double.isNaN(ratio) && ratio > 0) {
            aspectRatio = (float) ratio;
        }
        String url = data.optString("bgImgUrl", data.optString("bgImage", null));
        if (!TextUtils.isEmpty(url)) {
            bgImgUrl = url;
        }
        bgColor = parseColor(data.optString("bgColor", null), Color.TRANSPARENT);
    }

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int parseColor(String color) {
        return parseColor(color, 0);
    }

    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
