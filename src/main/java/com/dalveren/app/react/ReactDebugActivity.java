/*
 * Debug screen that lists every page of every app record known to the React SDK and opens the
 * chosen page through the React router. onCreate inflates the layout, finds the list and registers
 * a DebugReadyListener with the SDK. Two buttons start an SDK update check and open the SDK's own
 * debug activity. The list is filled only when reloadPages is called, which nothing in this class
 * does itself.
 */
package com.dalveren.app.react;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;
import com.dalveren.app.ViewIds;
import com.dalveren.app.react.route.ReactRouteUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;

import java.util.ArrayList;
import java.util.List;

public class ReactDebugActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private static final String TAG = "ReactDebugActivity";

    private void openReactPage(int i, RNPageWarp rnPageWarp) {
        final ReactRouteUtil reactRouter = ReactRouteUtil.INSTANCE;
        // The module name is the fixed scope prefix followed by the page name as it appears in its
        // app record.
        final String moduleName = "@shopee-rn/" + rnPageWarp.getPageName();
        final Intent intent = reactRouter.getReactIntent(this, moduleName, null, false);
        startActivity(intent);
    }

    private void loadPageList() {
        List<RNPageWarp> rnPageWarpList = new ArrayList<>();
        final ReactSDK reactSDK = ReactSDK.INSTANCE;
        final List<AppRecord> appRecords = reactSDK.getAppRecords();
        // Null records and records without a page list are skipped, and with no records the
        // adapter gets an empty list. Each page becomes one row, in record order and then page
        // order, so a record with three pages gives three rows.
        if (appRecords != null) {
            for (AppRecord r : appRecords) {
                    if (r != null) {
                        final List<String> pages = r.getPages();
                        if (pages != null) {
                            for (String page : pages) {
                                 RNPageWarp rnPageWarp = new RNPageWarp(page, r);
                                rnPageWarpList.add(rnPageWarp);
                            }
                        }

                    }
            }
        }

        // Every reload sets a new adapter and layout manager, replacing the previous list as a
        // whole.
        final ReactDebugAdapter adapter = new ReactDebugAdapter(rnPageWarpList, null);
        adapter.setOnItemClickListener((position, renderRNPage) -> {
            openReactPage(position, renderRNPage);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onDebugButtonClick(View view) {
        ReactSDK.INSTANCE.openDebugActivity(this);
    }

    private void initRecyclerView() {
        // init rn debug recycler view
        this.recyclerView = this.findViewById(ViewIds.recycler_view);
        final ReactSDK sdk = ReactSDK.INSTANCE;
        sdk.addInitListener(new DebugReadyListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_react_debug);

        initRecyclerView();
        findViewById(ViewIds.btn_check_update).setOnClickListener(view -> {
            ReactSDK.INSTANCE.checkUpdate();
        });
        findViewById(ViewIds.btn_open_debug).setOnClickListener(view -> {
            onDebugButtonClick(view);
        });

    }

    public void reloadPages() {
        loadPageList();
    }

}
