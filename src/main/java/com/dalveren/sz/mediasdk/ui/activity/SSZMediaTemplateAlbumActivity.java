/*
 * The template album: picks the media for a template's slots. start() carries the job's config,
 * the page that opened it ("pre_sub_page_name"), the template's SSZLibraryParams and the extra
 * gallery pages; the page is SSZMediaTemplateAlbumFragment, named by class like the job's first
 * page in SSZMediaManager. A preview page hands the slots back under
 * "preview_result_selected_list"; they go to the registered TemplateAlbumListeners with the first
 * empty slot.
 */
package com.dalveren.sz.mediasdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.SSZLibraryParams;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaGalleryFragmentEntity;

import java.util.ArrayList;
import java.util.List;

public class SSZMediaTemplateAlbumActivity extends BaseActivity {
    private static final String TAG = "SSZMediaTemplateAlbumActivity";
    private static final String ALBUM_PAGE = "com.dalveren.sz.mediasdk.ui.fragment.SSZMediaTemplateAlbumFragment";

    /** The album page takes the slots a preview page hands back. */
    public interface TemplateAlbumListener {
        void onTemplateMediaReady(ArrayList<SSZLocalMedia> result, int firstEmptyIndex);
    }

    public SSZMediaGlobalConfig globalConfig;
    public final List<TemplateAlbumListener> templateAlbumListeners = new ArrayList<>();

    public static void start(Activity activity, SSZMediaGlobalConfig globalConfig, String preSubPageName,
            SSZLibraryParams params, ArrayList<SSZMediaGalleryFragmentEntity> fragmentList) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SSZMediaTemplateAlbumActivity.class);
        intent.putExtra("media_sdk_param", globalConfig);
        intent.putExtra("pre_sub_page_name", preSubPageName);
        intent.putExtra("params", params);
        intent.putParcelableArrayListExtra("fragment_list", fragmentList);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalConfig = getIntent().getParcelableExtra("media_sdk_param");
        if (globalConfig == null) {
            globalConfig = new SSZMediaGlobalConfig();
        }
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.setId(ViewIds.fragmentContainer);
        setContentView(frameLayout);
        if (getSupportFragmentManager().findFragmentByTag(ALBUM_PAGE) != null) {
            return;
        }
        Fragment page;
        try {
            page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), ALBUM_PAGE);
        } catch (Fragment.InstantiationException e) {
            Logger.error(TAG, "page not available: " + ALBUM_PAGE, e);
            finish();
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("media_sdk_param", globalConfig);
        args.putParcelable("params", getIntent().getParcelableExtra("params"));
        args.putParcelableArrayList("fragment_list", getIntent().getParcelableArrayListExtra("fragment_list"));
        page.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, page, ALBUM_PAGE).commit();
    }

    public void registerTemplateAlbumListener(TemplateAlbumListener listener) {
        if (listener != null && !templateAlbumListeners.contains(listener)) {
            templateAlbumListeners.add(listener);
        }
    }

    public void unregisterTemplateAlbumListener(TemplateAlbumListener listener) {
        templateAlbumListeners.remove(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || !data.hasExtra("preview_result_selected_list")) {
            return;
        }
        ArrayList<SSZLocalMedia> slots = data.getParcelableArrayListExtra("preview_result_selected_list");
        int firstEmptyIndex = -1;
        if (slots != null) {
            for (int i = 0; i < slots.size(); i++) {
                if (TextUtils.isEmpty(slots.get(i).getPath())) {
                    firstEmptyIndex = i;
                    break;
                }
            }
        }
        for (TemplateAlbumListener listener : new ArrayList<>(templateAlbumListeners)) {
            listener.onTemplateMediaReady(slots, firstEmptyIndex);
        }
    }

    @Override
    public String getSessionId() {
        return globalConfig != null ? globalConfig.getJobId() : "";
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }
}
