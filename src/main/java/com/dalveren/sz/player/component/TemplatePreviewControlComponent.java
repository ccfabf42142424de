/*
 * Preview control that stops reacting to play states and events while previewingEnabled is false.
 * Clicks still toggle play and pause through the parent class.
 */
package com.dalveren.sz.player.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class TemplatePreviewControlComponent extends MediaControlComponent {

    public boolean previewingEnabled = true;

    public TemplatePreviewControlComponent(@NonNull Context context) {
        super(context);
    }

    /**
     * False freezes the selected state at its current value until this is set back to true.
     */
    public void setIsPreviewingStatus(boolean success) {
        previewingEnabled = success;
    }

    @Override
    public void onPlayStateChanged(int state) {
        if (!previewingEnabled) return;
        super.onPlayStateChanged(state);
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        if (!previewingEnabled) return;
        super.onPlayEvent(eventCode, bundle);
    }
}
