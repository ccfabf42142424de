/*
 * Shows a single picture on the media edit screen. The layout supplies the image view, its size
 * comes from the edit parameters, and the current entity's path is loaded into it.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

public class SSZMediaPicEditFragment extends MediaPickEditFragment {

    public AppCompatImageView imageView;

    @Override
    public void initContent() {
        // With no current entity nothing is loaded and the image view stays empty.
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity == null) {
            return;
        }

        SSZMediaImageLoader.newRequest(getContext()).loadPath(entity.getPath()).into(imageView);
    }

    @Override
    public void initLayout(FrameLayout container) {
        super.initLayout(container);

        imageView = container.findViewById(ViewIds.picEditImage);

        // A positive display height gives a fixed width-by-height box, e.g. 720 by 1280. A height
        // of zero or below falls back to filling the container, and the width is then ignored.
        int width = editParams.getUiWidth();
        int height = editParams.getUiHeight();

        FrameLayout.LayoutParams params;
        if (height > 0) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        imageView.setLayoutParams(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.picEditFragment, container, false);
    }
}
