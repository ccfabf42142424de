/*
 * Layout resources of the APM test tools.
 */
package com.dalveren.demoluban.deps.test;

import com.dalveren.app.R;

public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_block_test = R.layout.activity_block_test;
}
