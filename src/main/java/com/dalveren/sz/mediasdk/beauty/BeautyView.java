/*
 * Content of the camera's beauty panel: the beauty items (media_sdk_beauty_view).
 */
package com.dalveren.sz.mediasdk.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalveren.sz.mediasdk.LayoutRes;

public class BeautyView extends FrameLayout {

    public BeautyView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.media_sdk_beauty_view, this, true);
    }
}
