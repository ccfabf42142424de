package com.dalveren.core.noti;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.amulyakhare.textie.TextBuilder;

/**
 * Detection results are delivered through Callback2.onDetected.
 */
public interface INotiAutoDetect extends IProvider {

    void startAutoDetect(Context context, INotiAutoDetect.Callback2 cb2);

    interface Callback2 {
        void onDetected(TextBuilder e);
    }
}
