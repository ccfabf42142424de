/*
 * Image overlay that can show a snapshot of the current player frame. It hides itself on event
 * 3902 unless an export is marked as running. Lifecycle and state callbacks go to ComponentHelper,
 * and the owner drives visibility through hide and show.
 */
package com.dalveren.sz.player.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sz.player.controller.ComponentHelper;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

public class TemplateExportSnapshotComponent extends AppCompatImageView implements PlayerController {

    public ControllerHost controllerHost;
    /**
     * While true, event 3902 does not hide the view, so a captured snapshot stays on screen.
     */
    public boolean exporting;

    public TemplateExportSnapshotComponent(@NonNull Context context) {
        this(context, null);
    }

    public TemplateExportSnapshotComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateExportSnapshotComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setIsExporting(boolean exporting) {
        this.exporting = exporting;
    }

    public final void initView() {
        // Fills the parent (-1, -1), centred, with FIT_CENTER scaling so the snapshot keeps its
        // aspect ratio.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Keeps the current image when there is no host, no bitmap, or a recycled bitmap.
     */
    public void captureSnapshot() {
        Bitmap bmp = null;

        if (controllerHost != null) {
            bmp = controllerHost.snapshot();
        }

        if (bmp != null && !bmp.isRecycled()) {
            setImageBitmap(bmp);
        }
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
        // When not exporting, event 3902 makes the view invisible; it stays in layout, and only
        // show() brings it back.
        if (!exporting && eventCode == 3902) {
            setVisibility(INVISIBLE);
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
