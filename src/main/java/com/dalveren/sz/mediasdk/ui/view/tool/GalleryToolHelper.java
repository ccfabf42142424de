/*
 * The gallery entry of the camera tool area: a tap opens the album page of the media screen. It is
 * shown while nothing is recorded and hidden while the camera takes media.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public class GalleryToolHelper implements ToolPanelView {
    public final ViewGroup container;
    public ToolWrapper toolWrapper;

    public GalleryToolHelper(ViewGroup container) {
        this.container = container;
        container.setOnClickListener(v -> openAlbum());
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    public void setup(SSZMediaCameraConfig cameraConfig) {
        container.setVisibility(View.VISIBLE);
    }

    private void openAlbum() {
        Context context = container.getContext();
        if (context instanceof SSZMediaActivity) {
            SSZMediaActivity activity = (SSZMediaActivity) context;
            if (activity.albumPage != null) {
                activity.showPage(activity.albumPage);
            }
        }
    }

    @Override
    public void onPreparing() {
        container.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReset() {
        container.setVisibility(View.VISIBLE);
    }
}
