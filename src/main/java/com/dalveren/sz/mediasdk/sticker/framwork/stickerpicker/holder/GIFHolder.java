/*
 * Recycler view holder for one sticker icon in the picker. A click on the icon reaches the
 * listener only when a listener is set and the holder is selectable. The listener receives the
 * adapter position, the bound sticker and the icon's size. That size is read from the drawable's
 * intrinsic dimensions and cached, and it is read again while either value is zero or less.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.sticker.StickerIds;
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.RecyclerViewAdapter;
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerIcon;

public class GIFHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public StickerIcon sticker;
    public RecyclerViewAdapter.OnStickerClickListener listener;
    public boolean selectable;
    public int iconWidth = 0;
    public int iconHeight = 0;

    public GIFHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(StickerIds.STICKER_ICON);
        icon.setOnClickListener(this::onIconClicked);
    }

    private void onIconClicked(View view) {
        if (listener != null && selectable) {
            // Example: a drawable of 120 by 80 gives iconWidth 120 and iconHeight 80, which later
            // clicks reuse; with no drawable both stay 0 and are read again on the next click.
            if (iconHeight <= 0 || iconWidth <= 0) {
                final Drawable drawable = icon.getDrawable();
                iconWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
                iconHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
            }
            listener.onStickerClick(getAdapterPosition(), sticker, iconWidth, iconHeight);
        }
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setSticker(StickerIcon sticker) {
        this.sticker = sticker;
        iconWidth = 0;
        iconHeight = 0;
    }

    public void setListener(RecyclerViewAdapter.OnStickerClickListener listener) {
        this.listener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
