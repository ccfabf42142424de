/*
 * Base of the edit page's per-media fragments (picture, video): it takes the page's edit state
 * (MediaEditViewModel, read from the fragment arguments), lays out the content in the root
 * container once the view exists, and then lets the subclass fill it.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.viewmodel.MediaEditViewModel;

public abstract class MediaPickEditFragment extends Fragment {
    public MediaEditViewModel editParams;
    /** The fragment's root, holding the picture or video. */
    public FrameLayout contentContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editParams = new ViewModelProvider(this).get(MediaEditViewModel.class);
        editParams.loadFromBundle(getArguments());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout((FrameLayout) view);
        initContent();
    }

    public void initLayout(FrameLayout container) {
        contentContainer = container;
    }

    /** Shows the current media in the laid-out container. */
    public abstract void initContent();

    public MediaEditBottomBarEntity getCurrentEntity() {
        return editParams == null ? null : editParams.getBottomBarEntity();
    }
}
