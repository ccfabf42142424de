/*
 * Text view that shows the host's current playback position as a plain number each time event 3913
 * arrives. Lifecycle and state callbacks go to ComponentHelper.
 */
package com.dalveren.sz.player.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sz.player.controller.ComponentHelper;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

public class SSZMediaProgressTvComponent extends AppCompatTextView implements PlayerController {
    public ControllerHost controllerHost;

    protected SSZMediaProgressTvComponent(@NonNull Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setControllerHost(ControllerHost controllerHost) {
        this.controllerHost = controllerHost;
    }

    @Override
    public void onAttached() {
        ComponentHelper.onAttached(this);
    }

    @Override
    public void onDetached() {
        ComponentHelper.onDetached(this);
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        ComponentHelper.onLifecycleEvent(this, event);
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        // controllerHost must be set before this event arrives. The raw long is shown with no
        // formatting, so 1500 is displayed as "1500".
        if (eventCode == 3913) {
            setText(String.valueOf(controllerHost.getCurrentPosition()));
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        ComponentHelper.onPlayStateChanged(this, state);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
