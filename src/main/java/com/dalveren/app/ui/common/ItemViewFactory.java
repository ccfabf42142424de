/*
 * Inflates one of two list item layouts; with a null root, the XML root's layout params take
 * effect only once the caller adds the view to a parent.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalveren.app.LayoutIds;

public class ItemViewFactory {

    public View inflateDefault(Context context) {
        return LayoutInflater.from(context).inflate(LayoutIds.defaultItem, null);
    }

    public View inflateAlternate(Context context) {
        return LayoutInflater.from(context).inflate(LayoutIds.alternateItem, null);
    }
}
