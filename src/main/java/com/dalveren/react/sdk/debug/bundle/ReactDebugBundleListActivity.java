/*
 * Lets a developer pick, download and activate a debug bundle for one business. onCreate needs a
 * business name from startSelf, shows the installed version and requests the package list. A
 * successful response replaces the list, marks each item downloaded only when both its MMKV flag
 * and its storage directory exist, and rebuilds the adapter. Get fetches the manifest by bundle
 * id, downloads the zip into that directory, unzips it on a heavy thread and sets the flag back on
 * the UI thread. Restart & Use records the id in DebugPackageManagerService and reinitializes that
 * business's runtime.
 */
package com.dalveren.react.sdk.debug.bundle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalveren.react.sdk.R;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.debug.DebugPackageManagerService;
import com.dalveren.react.sdk.debug.Manifest;
import com.dalveren.react.sdk.debug.UpdateUtil;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.net.download.DownloadManager;
import com.dalveren.react.sdk.net.download.SimpleDownloadListener;
import com.dalveren.react.sdk.net.http.ContentLisener;
import com.dalveren.react.sdk.net.http.HttpUtil;
import com.dalveren.react.sdk.packagemanager.PackageManagerService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.StorageUtil;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.react.sdk.util.MMKVHelper;
import com.dalveren.react.sdk.util.ToastUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ReactDebugBundleListActivity extends AppCompatActivity {

    private static final String TAG = "ReactDebugBundleListActivity";

    private RecyclerView   recyclerView;
    /**
     * Replaced on each successful list response; download callbacks keep updating the item objects
     * they captured.
     */
    private List<BundleItem> bundleItems;
    private ReactDebugBundleListAdapter adapter;
    /**
     * Shown when a list request or its parsing fails so the user can retry, and hidden on a
     * successful response.
     */
    private View        mRefreshView;

    private static final String BUSINESS_NAME = "business_name";
    private static final String BUSINESS_ID   = "business_id";
    private String mBusinessName;
    /**
     * May be null; onCreate checks only the name, and the id is sent as bizId as given.
     */
    private String mBusinessId;
    /**
     * The ret value that marks a successful list response.
     */
    private static final int SUCCESS = 0;
    private static final String BUNDLE_ZIP_NAME = "bundle.zip";
    /**
     * Only the first page is requested, holding up to PAGE_SIZE bundles; no further pages are
     * fetched.
     */
    private static final int PAGE_NO = 1;
    private static final int PAGE_SIZE = 100;

    public static void startSelf(Context context, String businessName, String businessId) {
        Intent intent = new Intent(context, ReactDebugBundleListActivity.class);
        intent.putExtra(BUSINESS_NAME, businessName);
        intent.putExtra(BUSINESS_ID, businessId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_react_debug_bundle_list);
        mBusinessName = getIntent().getStringExtra(BUSINESS_NAME);
        mBusinessId = getIntent().getStringExtra(BUSINESS_ID);
        // Without the name, no storage path, app lookup or debug record could be built, so the
        // screen closes.
        if (mBusinessName == null) {
            showToast("business name cannot be null!");
            finish();
            return;
        }
        initView();
        // Called once at creation; later loads come only from the refresh view.
        getPackageList();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        mRefreshView = findViewById(R.id.refresh);
        mRefreshView.setOnClickListener(this::onRefreshClick);
        setCurrentInfo();
        findViewById(R.id.tv_reset).setOnClickListener(this::onResetClick);
    }

    private void onRefreshClick(View v) {
        getPackageList();
    }

    /**
     * Removes this business's override from memory and storage. Unlike saveDebugVersion, it does
     * not reinitialize the runtime, so the toast asks for a restart.
     */
    private void onResetClick(View v) {
        DebugPackageManagerService.get().resetApp(mBusinessName);
        showToast("please kill the app and restart");
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void setCurrentInfo() {
        // Reads the installed record from PackageManagerService and shows version 0 when none is
        // registered.
        AppRecord appRecord = PackageManagerService.getInstance().getApp(mBusinessName);
        int version = 0;
        if (appRecord != null) {
            version = appRecord.getVersion();
        }
        String info = "Bussiness:" + mBusinessName + "\n" + "Current version: " + version;
        ((TextView) findViewById(R.id.tv_info)).setText(info);
    }

    /**
     * 获取某个业务的所有包
     */
    private void getPackageList() {
        // Serialized to JSON as the request body; the page number and page size are fixed.
        BundleRequestData bundleRequestData = BundleRequestData.build()
                .setBizId(mBusinessId)
                .setAppVer(ReactSDK.INSTANCE.getAppInfo().getAppVersionName())
                .setPlatform("android")
                .setPageSize(PAGE_SIZE)
                .setPageNo(PAGE_NO)
                .setRegion(ReactSDK.INSTANCE.getAppInfo().getRegion())
                .setEnv(ReactSDK.INSTANCE.getHotUpdateConfig().getRuntimeEnv());
        // Appends the path directly to the manifest URL base, with no separator added.
        String url = ReactSDK.INSTANCE.getReactInterface().getHotUpdateConfig().getManifestUrl() + "package/list";
        String json = GsonUtil.GSON.toJson(bundleRequestData);
        HttpUtil.getContentByUrl(url, json, new ContentLisener() {
            @Override
            public void onFail(String msg) {
                showToast("get package list fail: " + msg);
                mRefreshView.setVisibility(View.VISIBLE);
                ReactLog.d(TAG, "get package list fail");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String content) {
                // Hides the retry control before parsing, so a response with a bad ret or null
                // data leaves it hidden.
                mRefreshView.setVisibility(View.GONE);
                parseData(content);
            }
        });
    }

    private void parseData(String content) {
        try {
            Gson gson = new Gson();
            BundleResponseData bundleResponseData = gson.fromJson(content, BundleResponseData.class);
            // Only ret 0 with non-null data replaces the list; anything else keeps the current
            // rows. A parse error shows a toast and the refresh control.
            if (bundleResponseData != null && bundleResponseData.getRet() == SUCCESS && bundleResponseData.getData() != null) {
                // Marks download state before the adapter is built, so the first bind already
                // shows the right buttons.
                bundleItems = bundleResponseData.getData();
                checkFile(bundleItems);
                initRecyclerView(bundleItems);
            } else {
                showToast("get package data fail or data empty");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            mRefreshView.setVisibility(View.VISIBLE);
            showToast("get package data fail: invalid response");
        }
    }

    /**
     * An item shows Restart & Use only when both its flag is set and its directory exists. A flag
     * without files, or files without a flag, shows Get. For example, item id 42 reads the key
     * react_debug_prefence_key42.
     */
    private void checkFile(List<BundleItem> bundleItems) {
        if (bundleItems != null) {
            for (BundleItem bundleItem : bundleItems) {
                String key = "react_debug_prefence_key" + bundleItem.getId();
                boolean hasDownload = MMKVHelper.decodeBool(key, false);
                // Same directory the zip is downloaded into, built from the business name and
                // bundle id.
                File file = new File(StorageUtil.getStoragePath(mBusinessName, bundleItem.getId()));
                boolean fileExists = file.exists();
                ReactLog.i(TAG, "checkFile: bundleItem = " + bundleItem + " hasDownload = " + hasDownload + " fileExit = " + fileExists);
                bundleItem.setDownload(hasDownload && fileExists);
            }
        }
    }

    /**
     * Builds a new adapter on each successful load; the callback closes over the list passed in
     * here.
     */
    private void initRecyclerView(List<BundleItem> bundleItems) {
        ReactDebugBundleListAdapter.OnViewCallback onViewCallback = (itemView, position) -> {
            bindBundleItem(bundleItems, itemView, position);
        };
        adapter = new ReactDebugBundleListAdapter(bundleItems, onViewCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Picks the button by state. Downloaded shows Restart & Use, a positive progress shows a label
     * with no click action, and anything else shows Get.
     */
    private void bindBundleItem(List<BundleItem> bundleItems, View itemView, int position) {
        TextView content = itemView.findViewById(R.id.tv_content);
        Button button = itemView.findViewById(R.id.btn_get);
        BundleItem bundleItem = bundleItems.get(position);
        ReactLog.i(TAG, "bundle item click: bundleItem=" + bundleItem.toString());
        content.setText(bundleItem.toString());
        if (bundleItem.isDownload()) {
            button.setText(" Restart & Use ");
            button.setOnClickListener((v)-> {
                onUseBundleClick(bundleItem, v);
            });
        } else {
            if (bundleItem.getDownloadProgress() > 0) {
                button.setText(" Download: " + bundleItem.getDownloadProgress() + "% ");
                // Clearing the listener keeps a second download of the same row from starting
                // while one runs.
                button.setOnClickListener(null);
            } else {
                button.setText(" Get ");
                button.setOnClickListener((v)-> {
                    onGetBundleClick(position, bundleItem, v);
                });
            }
        }
    }

    /**
     * Position is carried through to the download callbacks so they can refresh this row.
     */
    private void onGetBundleClick(int position, BundleItem bundleItem, View v) {
        // 下载bundle包, 解析manifest文件
        getManifest(position, bundleItem);
    }

    // 使用这个包设置为debug版本
    private void onUseBundleClick(BundleItem bundleItem, View v) {
        saveDebugVersion(bundleItem);
    }

    /**
     * Queries package/get_by_ver with the bundle id, platform, current time in seconds and, when
     * set, the runtime env. A failure is only logged, so the row stays on Get.
     */
    private void getManifest(int position, @NonNull BundleItem bundleItem) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bundle_ver", bundleItem.getId());
        map.put("platform", "Android");
        // Integer division turns milliseconds into whole seconds; for example, 12345678 ms becomes
        // 12345.
        map.put("timestamp", System.currentTimeMillis()/1000);
        String env = ReactSDK.INSTANCE.getHotUpdateConfig().getRuntimeEnv();
        if (env != null) {
            map.put("env", env);
        }
        String url = ReactSDK.INSTANCE.getReactInterface().getHotUpdateConfig().getManifestUrl() + "package/get_by_ver";
        HttpUtil.getContentByUrl(url, map, new ContentLisener() {
            @Override
            public void onFail(String msg) {
                ReactLog.d(TAG, "get manifest fail");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String content) {
                ReactLog.i(TAG, "updateApp: getManifest success, content = " + content);
                parseManifest(content, bundleItem, position);
            }
        });
    }

    /**
     * Picks the download URL from the manifest data via UpdateUtil.getDownlaodUrlByDpi. An empty
     * URL stops here with only a log line, and the row keeps its Get button.
     */
    private void parseManifest(String content, BundleItem bundleItem, int position) {
        try {
            Gson gson = new Gson();
            Manifest manifest = gson.fromJson(content, Manifest.class);
            if (manifest != null && manifest.getData() != null) {
                final String zipUrl;
                zipUrl = UpdateUtil.getDownlaodUrlByDpi(manifest.getData()).downloadUrl;
                if (TextUtils.isEmpty(zipUrl)) {
                    ReactLog.d(TAG, "manifest Zip_url is empty");
                    return;
                }
                // Saves the file as bundle.zip under the directory that checkFile tests.
                DownloadManager.get().download(zipUrl,
                        StorageUtil.getStoragePath(mBusinessName, bundleItem.getId()),
                        BUNDLE_ZIP_NAME,
                        new SimpleDownloadListener() {
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                showToast("download bundle fail " + msg);
                                bundleItem.setDownloadProgress(0);
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onProgress(long currentLength, long fileSize) {
                                super.onProgress(currentLength, fileSize);
                                // Multiplies before dividing in long arithmetic so the percentage
                                // keeps its precision; for example, 512 of 2048 bytes gives 25.
                                int progress = (int) (currentLength * 100 / fileSize);
                                bundleItem.setDownloadProgress(progress);
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onSuccess(String downloadUrl, String fullFilePath) {
                                // Unzips off the UI thread; the result is posted back before any
                                // view or adapter is touched.
                                TaskManager.postOnHeavyThread(()-> {
                                    unzipBundle(bundleItem, fullFilePath, position);
                                });
                            }

                            private void unzipBundle(BundleItem bundleItem, String fullFilePath, int position) {
                                ReactLog.i(TAG, "parseManifest onSuccess bundleItem " + bundleItem);
                                boolean unzipSuccess = FileUtils.unZip(fullFilePath);
                                TaskManager.postOnUIThread(()-> {
                                    showUnzipResult(unzipSuccess, bundleItem, position);
                                });
                            }

                            private void showUnzipResult(boolean unzipSuccess, BundleItem bundleItem, int position) {
                                if (unzipSuccess) {
                                    // Sets both the in-memory flag and the MMKV flag that
                                    // checkFile reads on the next load. Without the stored flag, a
                                    // reload would show Get again.
                                    bundleItem.setDownload(true);
                                    MMKVHelper.encode("react_debug_prefence_key" + bundleItem.getId(), true);
                                    adapter.notifyItemChanged(position);
                                } else {
                                    showToast("unzip fail");
                                    // Resetting progress to 0 brings the Get button back so the
                                    // download can be retried.
                                    bundleItem.setDownloadProgress(0);
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
            }
        } catch (Throwable e) {
            // Catches exceptions from parsing or from starting the download; callbacks that fire
            // later run outside this try.
            ReactLog.d(TAG, "parse manifest fail");
            showToast("get bundle fail " + e.getMessage());
        }
    }

    /**
     * Reinitializes the runtime whether or not the id was stored. updateApp fails for an empty
     * name, an id of 0 or less, or when AppRecords reports no change.
     */
    private void saveDebugVersion(@NonNull BundleItem bundleItem) {
        int bundleId = bundleItem.getId();
        boolean updateApp = DebugPackageManagerService.get().updateApp(mBusinessName, bundleId);
        ReactSDK.INSTANCE.reInitSingleRuntime(mBusinessName);
        if (updateApp) {
            showToast("set " + bundleId + "success, can use new bundle directly");
        } else {
            showToast("set " + bundleId + "failed!! please restart app and try again");
        }
    }

    private void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

}
