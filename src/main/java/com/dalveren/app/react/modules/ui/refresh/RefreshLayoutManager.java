/*
 * Exposes XSmartRefreshLayout to React Native, with pull-to-refresh and load-more under JavaScript
 * control. Props switch refresh or load-more on and set the header dot color. String commands map
 * to the int ids that receiveCommand switches on. The layout's own refresh and load-more listeners
 * send topRefresh and topLoadMore, which reach JavaScript as onRefresh and onLoadMore. Every view
 * is created with the dots header and footer, and events go out through the context of the most
 * recently created view.
 */
package com.dalveren.app.react.modules.ui.refresh;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalveren.widget.smartrefresh.DotsRefreshFooter;
import com.dalveren.widget.smartrefresh.XSmartRefreshLayout;
import com.dalveren.xlog.MLog;

import java.util.Map;

/**
 * Exposes XSmartRefreshLayout to React Native as SPSZRefreshView.
 */
public class RefreshLayoutManager extends ViewGroupManager<XSmartRefreshLayout> {

    private final static String TAG = "RefreshLayoutManager";
    /**
     * Set in createViewInstance and shared by all views of this manager, so it holds the latest
     * view's context; while it is null, dispatchEvent drops events.
     */
    private ReactContext mReactContext;
    private static final String VIEW_NAME = "SPSZRefreshView";
    private static final String NATIVE_REFRESH_EVENT = "topRefresh";
    private static final String NATIVE_LOAD_MORE_EVENT = "topLoadMore";
    private static final String REACT_LOAD_MORE_EVENT = "onLoadMore";
    private static final String REACT_REFRESH_EVENT = "onRefresh";

    /**
     * Ids returned by getCommandsMap and matched in receiveCommand; the two must change together.
     */
    private static final int FINISH_REFRESH = 1;
    private static final int START_REFRESH = 2;
    private static final int FINISH_LOAD_MORE = 3;
    private static final int START_LOAD_MORE  = 4;

    @ReactProp(name = "enableRefresh")
    public void enableRefresh(@NonNull XSmartRefreshLayout view, boolean enable) {
        MLog.d(TAG, "enableRefresh: enableRefresh = %s", enable);
        view.setEnableRefresh(enable);
    }

    @ReactProp(name = "enableLoadMore")
    public void enableLoadMore(@NonNull XSmartRefreshLayout view, boolean enable) {
        view.setEnableLoadMore(enable);
    }

    /**
     * An empty color leaves the dots unchanged. A string that Color.parseColor rejects, such as
     * "#12", is logged and also ignored, while "#FF5722" or "red" is applied.
     */
    @ReactProp(name = "refreshDotColor")
    public void setHeaderDotsColor(@NonNull XSmartRefreshLayout view, @NonNull String color) {
        if (view == null){
            return;
        }
        if (!TextUtils.isEmpty(color)){
            try {
                view.setHeaderDotsColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                MLog.e(TAG, e.toString());
            }
        }
    }

    @NonNull
    @Override
    public String getName() {
        return VIEW_NAME;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each native event name maps to the JavaScript prop that receives it, so topRefresh fires
        // onRefresh; dispatchEvent must use the native names.
        Map<String, Object> eventMap = MapBuilder.<String, Object>builder().build();
        eventMap.put(NATIVE_REFRESH_EVENT, MapBuilder.of("registrationName", REACT_REFRESH_EVENT));
        eventMap.put(NATIVE_LOAD_MORE_EVENT, MapBuilder.of("registrationName", REACT_LOAD_MORE_EVENT));
        return eventMap;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // JavaScript sends commands by these names, and React Native passes the matching int to
        // receiveCommand.
        Map<String, Integer> commandMap = MapBuilder.<String, Integer>builder().build();
        commandMap.put("FinishRefresh", FINISH_REFRESH);
        commandMap.put("StartRefresh", START_REFRESH);
        commandMap.put("FinishLoadMore", FINISH_LOAD_MORE);
        commandMap.put("StartLoadMore", START_LOAD_MORE);
        return commandMap;
    }

    @Override
    public void addEventEmitters(@NonNull ThemedReactContext reactContext, @NonNull XSmartRefreshLayout view) {
        super.addEventEmitters(reactContext, view);
        // The listeners capture the view, so each event is sent with this view's id.
        view.setOnRefreshListener(refreshLayout -> handleRefreshCallback(view, refreshLayout));
        view.setOnLoadMoreListener(refreshLayout -> handleLoadMoreCallback(view, refreshLayout));
    }

    @Override
    public void addView(XSmartRefreshLayout parent, View child, int index) {
        super.addView(parent, child, index);
        // React Native adds children in code rather than inflating them, so onFinishInflate is
        // called after each add to let the layout pick up its header, content and footer again.
        parent.onFinishInflate();
    }

    @Override
    @NonNull
    public XSmartRefreshLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        mReactContext = reactContext;
        XSmartRefreshLayout refreshLayout = new XSmartRefreshLayout(reactContext);
        // Header and footer are fixed at creation; afterwards the refreshDotColor prop only
        // recolors the header dots.
        refreshLayout.setRefreshHeader(new RNShopeeDotsHeader(reactContext));
        refreshLayout.setRefreshFooter(new DotsRefreshFooter(reactContext));
        return refreshLayout;
    }

    @Override
    public void receiveCommand(@NonNull XSmartRefreshLayout root, int commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        MLog.d(TAG, "receiveCommand: commandId = %s", commandId);
        // Unknown ids fall through the switch and do nothing beyond the base call.
        switch (commandId){
            case FINISH_REFRESH:
                // Ends the refresh with no delay and marks it successful.
                root.finishRefresh(0, true);
                break;
            case START_REFRESH:
                root.autoRefresh(true);
                break;
            case FINISH_LOAD_MORE:
                root.finishLoadMore();
                break;
            case START_LOAD_MORE:
                root.autoLoadMore();
                break;
        }

    }

    /**
     * The listener's layout argument is unused; the captured view decides the event target.
     */
    private void handleRefreshCallback(XSmartRefreshLayout smartRefreshLayout, RefreshLayout refreshLayout) {
        refresh(smartRefreshLayout);
    }

    private void handleLoadMoreCallback(XSmartRefreshLayout smartRefreshLayout, RefreshLayout refreshLayout) {
        loadMore(smartRefreshLayout);
    }

    private void dispatchEvent(@NonNull XSmartRefreshLayout view, @NonNull String eventName, @Nullable WritableMap event) {
        if (mReactContext == null) {
            return;
        }
        MLog.d(TAG, "dispatchEvent: eventName = %s", eventName);
        // The event goes to the view's React tag with a null payload, for both refresh and
        // load-more.
        mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), eventName, event);
    }

    private void loadMore(@NonNull XSmartRefreshLayout view) {
        dispatchEvent(view, NATIVE_LOAD_MORE_EVENT, null);
    }

    private void refresh(@NonNull XSmartRefreshLayout view) {
        dispatchEvent(view, NATIVE_REFRESH_EVENT, null);
    }
}
