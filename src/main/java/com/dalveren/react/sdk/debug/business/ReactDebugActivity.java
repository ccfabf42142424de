/*
 * Shows a debug screen that lists the hot-update business packages and lets each one be pointed at
 * a debug server. onCreate inflates the layout and wires the header buttons, then getBusinessList
 * posts the app info to the manifest server. A successful reply is parsed into BusinessItems. On
 * failure the list is rebuilt from locally installed AppRecords and the refresh view is shown.
 * Each row is filled by bindItemView through the adapter callback. A business counts as in debug
 * whenever DebugManager holds a non-empty host:port for its name, and saving or clearing that
 * address re-creates the business's runtime.
 */
package com.dalveren.react.sdk.debug.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalveren.react.sdk.R;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.debug.AppDebugDetailActivity;
import com.dalveren.react.sdk.debug.DebugManager;
import com.dalveren.react.sdk.debug.DebugPackageManagerService;
import com.dalveren.react.sdk.debug.bundle.ReactDebugBundleListActivity;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.net.http.ContentLisener;
import com.dalveren.react.sdk.net.http.HttpUtil;
import com.dalveren.react.sdk.packagemanager.PackageManagerService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.RequestData;
import com.dalveren.react.sdk.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReactDebugActivity extends AppCompatActivity {

    private static final String TAG = "ReactDebugActivity";

    private static final int SUCCESS = 0;
    private ReactDebugAdapter adapter;

    private RecyclerView recyclerView;

    private View mRefreshView;

    private List<BusinessItem> mBusinessItems;

    private void saveDebugIp(EditText editText, String bizName, View v) {
        String rawText = editText.getText().toString();
        int count = rawText.length() - rawText.replaceAll("[.]", "").length();
        if (!rawText.contains(":") || count != 3) {
            showToast("host&port is illegality");
            return;
        }
        // The address is stored before the runtime for this business is re-created.
        DebugManager.INSTANCE.saveIP(bizName, rawText);
        reInitRuntime(bizName);
        showToast("success, let's start debugging");
    }

    private void bindItemView(List<BusinessItem> businessItemList, View itemView, int position) {
        TextView appNameTv = itemView.findViewById(R.id.tv_content);//业务名称
        TextView appVersionTv = itemView.findViewById(R.id.tv_version);//版本

        BusinessItem businessItemBean = businessItemList.get(position);
        String bizName = businessItemBean.getName();//业务名称 appname
        appNameTv.setText(bizName);

        AppRecord localAppRecord = PackageManagerService.getInstance().getApp(bizName);
        // A business with no local record shows local version 0.
        int localAppRecordVersion = localAppRecord != null ? localAppRecord.getVersion() : 0;

        // Shows the local int version next to the version string reported by the server.
        appVersionTv.setText(String.format(getString(R.string.pre_current_version), localAppRecordVersion, businessItemBean.getVersion()));

        // Exact, case-sensitive match. Only the shared "common" package gets the reduced row.
        boolean isCommonBundle = "common".equals(businessItemBean.getName());

        View bundleBtn = itemView.findViewById(R.id.btn_bundle_list); //bundle列表
        bundleBtn.setOnClickListener((v -> openBundleList(businessItemBean, v)));

        View detailBtn = itemView.findViewById(R.id.btn_detail);//详情列表
        // localAppRecord can be null when the business is not installed locally, and it is passed
        // on as is.
        detailBtn.setOnClickListener((v -> openAppDetail(localAppRecord, v)));
        //common不显示应用详情列表入口
        detailBtn.setVisibility(isCommonBundle ? View.INVISIBLE : View.VISIBLE);

        Button debugBtn = itemView.findViewById(R.id.btn_debug);//调试按钮
        debugBtn.setVisibility(isCommonBundle ? View.GONE : View.VISIBLE);//common不显示调试按钮
        View ipGroup = itemView.findViewById(R.id.ip_group);//debug ip 提供调试输入区域
        // The address input is shown only for non-common businesses that currently have a stored
        // address.
        ipGroup.setVisibility(isCommonBundle ? View.GONE : (isDebug(businessItemBean.getName()) ? View.VISIBLE : View.GONE));

        // Listeners and texts are set again on every bind, because RecyclerView reuses item views
        // for other positions.
        initIpContainerView(businessItemBean.getName(), itemView);
        setDebugButton(debugBtn, businessItemBean, ipGroup);

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onResetClicked(View view) {
        resetAll();
    }

    private void onRefreshClicked(View view) {
        getBusinessList();
    }

    private void openBundleList(BusinessItem businessItemBean, View v) {
        // Items built by initDataWhenRequestFail never set a bizId, so the bundle list cannot be
        // opened after a failed request.
        if (businessItemBean.getBizId() == null) {
            showToast("can not open this page");
            return;
        }
        ReactDebugBundleListActivity.startSelf(this, businessItemBean.getName(), businessItemBean.getBizId());
    }

    private void openAppDetail(AppRecord appRecord, View v) {
        AppDebugDetailActivity.startSelf(this, appRecord);
    }

    //应用调试相关
    private void toggleDebug(String appname, View ipContainer, Button button, View v) {
        if (isDebug(appname)) {
            ipContainer.setVisibility(View.GONE);
            DebugManager.INSTANCE.removeIp(appname);
            button.setText("Debug:close");
            reInitRuntime(appname);
        } else {
            button.setText("Debug:open");
            ipContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request body carries version, platform, region, project name and runtime environment
     * taken from the SDK configuration.
     */
    private void getBusinessList(){
        RequestData body = RequestData.build()
                .setAppVer(ReactSDK.INSTANCE.getAppInfo().getAppVersionName())
                .setPlatform("android")
                .setRegion(ReactSDK.INSTANCE.getAppInfo().getRegion())
                .setProjectName(ReactSDK.INSTANCE.getAppInfo().getAppName())
                .setEnv(ReactSDK.INSTANCE.getHotUpdateConfig().getRuntimeEnv());

        // The path is appended to the manifest URL with no separator added.
        String url = ReactSDK.INSTANCE.getReactInterface().getHotUpdateConfig().getManifestUrl() + "package/get_all_by_project";
        HttpUtil.getContentByUrl(url, GsonUtil.GSON.toJson(body), new ContentLisener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String content) {
                // The refresh view is hidden before parsing; parseData shows it again only if the
                // response throws while being parsed.
                mRefreshView.setVisibility(View.GONE);
                parseData(content);
            }

            @Override
            public void onFail(String errorContent) {
                // On failure the list falls back to local records, so rows can still be inspected
                // and debugged offline.
                mRefreshView.setVisibility(View.VISIBLE);
                showToast("get business list fail: " + errorContent);
                ReactLog.d(TAG, "get business list fail");
                initDataWhenRequestFail();
                initRecyclerView(mBusinessItems);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Replaces mBusinessItems with one item per non-null local AppRecord, copying only the name
     * and the stringified version.
     */
    private void initDataWhenRequestFail() {
        List<AppRecord> appRecordList = PackageManagerService.getInstance().getAppRecords();
        mBusinessItems = new ArrayList<>();
        for (AppRecord appRecord : appRecordList) {
            if (appRecord == null) {
                continue;
            }
            BusinessItem businessItem = new BusinessItem();
            businessItem.setVersion(String.valueOf(appRecord.getVersion()));
            businessItem.setName(appRecord.getName());
            mBusinessItems.add(businessItem);
        }
    }

    private void initIpContainerView(String bizName, View itemView) {
        EditText editText = itemView.findViewById(R.id.et_ip);
        // Pre-fills the input with the stored address for this business.
        editText.setText(DebugManager.INSTANCE.getIP(bizName));
        Button saveView = itemView.findViewById(R.id.btn_save_ip);
        saveView.setOnClickListener((v) -> saveDebugIp(editText, bizName, v));
    }

    /**
     * A new adapter is created on each load, and its callback captures the given list, so rows
     * always bind against this list.
     */
    private void initRecyclerView(List<BusinessItem> businessItemList) {
        ReactDebugAdapter.OnViewCallback onViewCallback = (itemView, position) -> bindItemView(businessItemList, itemView, position);
        adapter = new ReactDebugAdapter(businessItemList, onViewCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        ((View) findViewById(R.id.iv_back)).setOnClickListener((view) -> onBackClicked(view));
        ((View) findViewById(R.id.tv_reset)).setOnClickListener((view) -> onResetClicked(view));
        // Fills the header text with the OS version and app version.
        setBaseInfo();
        mRefreshView = (View)findViewById(R.id.refresh);
        mRefreshView.setOnClickListener((view) -> onRefreshClicked(view));
        View checkUpdateView = findViewById(R.id.checkUpdate);
        checkUpdateView.setOnClickListener((v) -> {
            ReactSDK.INSTANCE.checkUpdate();
        });
    }

    /**
     * A null or empty stored address means debug is off.
     */
    private boolean isDebug(String bizName) {
        String debugIp = DebugManager.INSTANCE.getIP(bizName);
        return !TextUtils.isEmpty(debugIp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_react_debug);
        initView();
        // The list is fetched only after initView, because the request callbacks use mRefreshView
        // and recyclerView.
        getBusinessList();
    }

    private void parseData(String data) {
        try {
            // Any Throwable from Gson, such as malformed JSON, lands in the catch below.
            BusinessResponseData businessResponseData = new Gson().fromJson(data, BusinessResponseData.class);
            // A ret other than 0 or a missing data array keeps the previously shown list and only
            // shows a toast.
            if (businessResponseData == null || businessResponseData.getRet() != 0 || businessResponseData.getData() == null) {
                showToast("get package data fail or data empty");
            } else {
                mBusinessItems = businessResponseData.getData();
                initRecyclerView(mBusinessItems);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            mRefreshView.setVisibility(View.VISIBLE);
            showToast("get package data fail: invalid response");
        }
    }

    private static void reInitRuntime(String bizName) {
        ReactSDK.INSTANCE.reInitSingleRuntime(bizName);
    }

    private void resetAll() {
        // Only the package state is reset here, which is why the user is told to restart the app.
        DebugPackageManagerService.get().resetAllApp();
        ReactLog.i(TAG, "resetAll called!!!!");
        showToast("please kill the app and restart");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds rows on return from detail or bundle screens so that versions and debug state
        // are read again. The adapter is still null until the first load finishes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setBaseInfo() {
        String baseInfo = "Android-Version: " + ReactSDK.INSTANCE.getAppInfo().getOsVersion() + "\n" +
                "App-Version: " + ReactSDK.INSTANCE.getAppInfo().getAppVersionName() ;
        TextView view = findViewById(R.id.tv_info);
        view.setText(baseInfo);
    }

    @SuppressLint("SetTextI18n")
    private void setDebugButton(Button debugBtn, BusinessItem businessItemBean, View ipContainerView) {
        String applicationName = businessItemBean.getName();
        // The label reflects the stored address at bind time.
        debugBtn.setText("Debug:" + (isDebug(applicationName) ? "open" : "close"));
        debugBtn.setOnClickListener((v) -> toggleDebug(applicationName, ipContainerView, debugBtn, v));

        debugBtn.setOnLongClickListener((v) -> {
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
