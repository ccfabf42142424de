/*
 * The job's first page, opened by SSZMediaManager.openJob with the job's config under
 * "media_sdk_param". It hosts the job's pages: the album, and the camera unless the integration
 * type asks for the album only (2); type 1 is the camera only. With both, a tab row switches them.
 * The pages are named by class, like this page in SSZMediaManager, and a page whose class is not
 * in the app is left out.
 */
package com.dalveren.sz.mediasdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.util.ArrayList;

public class SSZMediaActivity extends BaseActivity {
    private static final String TAG = "SSZMediaActivity";
    private static final String ALBUM_PAGE = "com.dalveren.sz.mediasdk.ui.fragment.SSZNewMediaFragment";
    private static final String CAMERA_PAGE = "com.dalveren.sz.mediasdk.ui.fragment.SSZMediaTakeFragment";

    /** The album page takes the selection a preview page hands back. */
    public interface SelectedMediaListener {
        void onSelectedMediaChanged(ArrayList<SSZLocalMedia> mediaList);
    }

    public SSZMediaGlobalConfig globalConfig;
    public Fragment albumPage;
    public Fragment cameraPage;
    public View tabLayout;
    public View tabBarCover;
    public TextView albumTab;
    public TextView cameraTab;
    public SelectedMediaListener selectedMediaListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalConfig = getIntent().getParcelableExtra("media_sdk_param");
        if (globalConfig == null) {
            globalConfig = new SSZMediaGlobalConfig();
        }
        setContentView(R.layout.media_sdk_activity_media);
        tabLayout = findViewById(R.id.media_tab_layout);
        tabBarCover = findViewById(R.id.media_tab_bar_cover);
        albumTab = findViewById(R.id.media_tab_album);
        cameraTab = findViewById(R.id.media_tab_camera);
        albumTab.setOnClickListener(v -> showPage(albumPage));
        cameraTab.setOnClickListener(v -> showPage(cameraPage));

        int integrationType = globalConfig.getGeneralConfig().getIntegrationType();
        // Pages restored by the system after a process death are found again by their tags.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (integrationType != 1) {
            albumPage = addPage(transaction, ALBUM_PAGE);
        }
        if (integrationType != 2) {
            cameraPage = addPage(transaction, CAMERA_PAGE);
        }
        transaction.commitNow();
        if (albumPage == null && cameraPage == null) {
            Logger.error(TAG, "no page for the job, integrationType = " + integrationType);
            finish();
            return;
        }
        boolean bothPages = albumPage != null && cameraPage != null;
        tabLayout.setVisibility(bothPages ? View.VISIBLE : View.GONE);
        showPage(cameraPage != null ? cameraPage : albumPage);
    }

    private Fragment addPage(FragmentTransaction transaction, String className) {
        Fragment page = getSupportFragmentManager().findFragmentByTag(className);
        if (page != null) {
            return page;
        }
        try {
            page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        } catch (Fragment.InstantiationException e) {
            Logger.error(TAG, "page not available: " + className, e);
            return null;
        }
        Bundle args = new Bundle();
        args.putParcelable("media_sdk_param", globalConfig);
        page.setArguments(args);
        transaction.add(R.id.media_page_container, page, className);
        return page;
    }

    /** Shows the page and hides the other one; its tab is marked selected. */
    public final void showPage(Fragment page) {
        if (page == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : new Fragment[]{albumPage, cameraPage}) {
            if (other != null && other != page) {
                transaction.hide(other);
            }
        }
        transaction.show(page).commitAllowingStateLoss();
        albumTab.setSelected(page == albumPage);
        cameraTab.setSelected(page == cameraPage);
        albumTab.setAlpha(page == albumPage ? 1f : 0.6f);
        cameraTab.setAlpha(page == cameraPage ? 1f : 0.6f);
    }

    public void setSelectedMediaListener(SelectedMediaListener listener) {
        this.selectedMediaListener = listener;
    }

    /** While the bar is shown (e.g. clips are recorded or a panel is open) the tabs take no taps. */
    public void setBarVisible(boolean visible) {
        tabBarCover.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the tab row; it never shows with a single page. */
    public void setTabVisible(boolean visible) {
        tabLayout.setVisibility(visible && albumPage != null && cameraPage != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A preview page hands its selection back under "preview_result_selected_list".
        if (data != null && selectedMediaListener != null && data.hasExtra("preview_result_selected_list")) {
            ArrayList<SSZLocalMedia> selected = data.getParcelableArrayListExtra("preview_result_selected_list");
            selectedMediaListener.onSelectedMediaChanged(selected);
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
