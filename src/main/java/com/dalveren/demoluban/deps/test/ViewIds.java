/*
 * View ids of the APM test tools.
 */
package com.dalveren.demoluban.deps.test;

import com.dalveren.app.R;

public final class ViewIds {

    private ViewIds() {
    }

    public static final int btn_block = R.id.btn_block;
    public static final int btn_idle_handler = R.id.btn_idle_handler;
    public static final int btn_mark_touched = R.id.btn_mark_touched;
    public static final int btn_post_messages = R.id.btn_post_messages;
    public static final int btn_trigger_anr = R.id.btn_trigger_anr;
}
