/*
 * ARouter provider contract exposing one identifier that may be null.
 */
package com.dalveren.core.services;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPFB extends IProvider {

    @Nullable
    String getPfbId();
}
