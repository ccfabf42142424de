/*
 * One page of the template pager: shows the template's cover in the play container of
 * media_sdk_fragment_template_play. The template and the job config come in the arguments.
 */
package com.dalveren.sz.mediasdk.ui.view.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel;
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;

public class SSZTemplatePlayFragment extends Fragment {
    private static final String KEY_TEMPLATE = "template_model";
    private static final String KEY_CONFIG = "media_sdk_param";

    public SSZMediaTemplateModel templateModel;
    public SSZMediaGlobalConfig globalConfig;

    public static SSZTemplatePlayFragment newInstance(TemplatesModelWrapper model, SSZMediaGlobalConfig config) {
        SSZTemplatePlayFragment fragment = new SSZTemplatePlayFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TEMPLATE, model == null ? null : model.templateModel);
        args.putParcelable(KEY_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            templateModel = (SSZMediaTemplateModel) args.getSerializable(KEY_TEMPLATE);
            globalConfig = args.getParcelable(KEY_CONFIG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.mediaSdkFragmentTemplatePlay, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout playContainer = view.findViewById(ViewIds.templatePlayContainer);
        ImageView cover = new ImageView(view.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        playContainer.addView(cover, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (templateModel != null && !TextUtils.isEmpty(templateModel.coverUrl)) {
            SSZMediaImageLoader.newRequest(view.getContext()).load(templateModel.coverUrl).into(cover);
        }
    }
}
