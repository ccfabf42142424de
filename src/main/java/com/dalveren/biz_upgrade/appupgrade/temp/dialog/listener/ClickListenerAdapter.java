package com.dalveren.biz_upgrade.appupgrade.temp.dialog.listener;

import android.view.View;

/**
 * Click listener the upgrade dialogs set on their buttons; it hands each click to the wrapped
 * listener.
 */
public class ClickListenerAdapter implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ClickListenerAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
