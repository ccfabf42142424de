/*
 * ARouter provider contract: callers start detection with a Context and a Callback, and
 * implementations report results as TextBuilder objects.
 */
package com.dalveren.core.noti;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.amulyakhare.textie.TextBuilder;

/**
 * Detection results are delivered through Callback.onDetected.
 */
public interface INotiAutoDetect extends IProvider {

    void startAutoDetect(Context context, INotiAutoDetect.Callback callback);

    interface Callback {
        void onDetected(TextBuilder e);
    }
}
