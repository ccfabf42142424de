/*
 * Turns a home page config response into the ordered list of bottom tabs. buildTabList picks the
 * first config entry of type 4 and hands it to addConfiguredTabs. That method skips incomplete
 * items and sorts each remaining item by its direct URL into a native home tab, a web tab or an RN
 * tab, appending one TabViewData per item in config order. If no native home tab was produced,
 * including when the config is missing or empty, the default home tab goes in front, so the list
 * always has a home tab. normalizeRnBundleName and buildRnTab derive RN bundle names and
 * parameters from the URL.
 */
package com.dalveren.app.ui.home.helper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.ui.home.HomeTab;
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;
import com.dalveren.app.ui.home.tabcontroller.components.home.HomeTabConfig;
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabContent;
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabData;
import com.dalveren.app.ui.home.tabcontroller.components.web.WebTabConfig;
import com.dalveren.app.ui.home.tabcontroller.components.web.WebTabParams;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mis_partner.AppParam;

public class HomeCachedDataHelper {

    /**
     * Appends to the caller's list instead of returning a new one, and reports whether a NATIVE
     * item was seen. An invalid config leaves the list untouched and returns false.
     */
    public static boolean addConfiguredTabs(AppParam.ConfigInfo configInfo,
                                            List<TabViewData> tabViewDataList) {
        boolean hasNativeTab = false;
        if (!(isHomeConfigValid(configInfo))) return hasNativeTab;

        for (int i = 0; i < configInfo.getItemsCount(); i++) {
            AppParam.InfoObject infoObject = configInfo.getItems(i);
            if (!isItemValid(infoObject)) continue;
            // Items that pass isItemValid have a non-empty URL, so only NATIVE, WEB, RN or INVALID
            // can come back here. An unrecognised scheme lands in the default branch.
            BottomPageType bottomPageType = resolveBottomPageType(infoObject.getDirectUrl());

            switch (bottomPageType) {
                case NATIVE:
                    hasNativeTab = true;
                    tabViewDataList.add(
                            new HomeTabConfig(
                                    new HomeTab(
                                            infoObject.getShowName(),
                                            infoObject.getUnselectUrl(),
                                            infoObject.getImageUrl(),
                                            infoObject.getTips()
                                    )
                            )
                    );
                    break;
                case WEB:
                    // The tab id uses the item's position in the full config, counting skipped
                    // items. For example, the third item gives web_id:2.
                    tabViewDataList.add
                            (new WebTabParams(
                                    "web_id:" + i,
                                    new WebTabConfig(
                                            infoObject.getShowName(),
                                            infoObject.getDirectUrl()
                                    ),
                                    new HomeTab(
                                            infoObject.getShowName(),
                                            infoObject.getUnselectUrl(),
                                            infoObject.getImageUrl(),
                                            infoObject.getTips()
                                    )
                            )
                            );
                    break;
                case RN:
                    RnTabData rnTab;
                    // Catching Throwable means one RN item that fails to build is logged and
                    // skipped, and the loop still goes on to the remaining tabs.
                    try {
                        rnTab = buildRnTab(infoObject, i);
                    } catch (Throwable e) {
                        LogUtil.error(HomeCachedDataHelper.class.getSimpleName(),
                                "getRNTabData error", e);
                        break;
                    }
                    // buildRnTab returns null for an empty URL or bundle name, and such items are
                    // dropped without a log.
                    if (rnTab != null) {
                        tabViewDataList.add(rnTab);
                    }
                    break;
                case RN_INVALID:
                    String bundlePath = ARouter.getInstance()
                            .navigation(IReact.class).getBundlePath();

                    tabViewDataList.add(
                            new RnTabData(
                                    String.valueOf(i),
                                    new RnTabContent(bundlePath, "{\"__is_tab__\":\"1\"}"),
                                    new HomeTab(
                                            infoObject.getShowName(),
                                            infoObject.getUnselectUrl(),
                                            infoObject.getImageUrl(),
                                            infoObject.getTips()
                                    )
                            )
                    );
                    break;
                default:
                    String rnVersionInfo = ARouter.getInstance()
                            .navigation(IReact.class).getRNVersionInfo();

                    tabViewDataList.add(
                            new RnTabData(
                                    String.valueOf(i),
                                    new RnTabContent(rnVersionInfo, "{\"__is_tab__\":\"1\"}"),
                                    new HomeTab(
                                            infoObject.getShowName(),
                                            infoObject.getUnselectUrl(),
                                            infoObject.getImageUrl(),
                                            infoObject.getTips()
                                    )
                            )
                    );
                    break;
            }
        }
        return hasNativeTab;
    }

    public static List<TabViewData> buildTabList(AppParam.GetHomePageConfigListResp.Data data) {
        List<TabViewData> tabViewDataList = new ArrayList<>();
        AppParam.ConfigInfo bottomTabRes = null;

        if (data != null) {
            List<AppParam.ConfigInfo> configInfoList = data.getInfosList();
            if (configInfoList != null && configInfoList.size() > 0) {
                Iterator<AppParam.ConfigInfo> iterator = configInfoList.iterator();
                while (iterator.hasNext()) {
                    AppParam.ConfigInfo configInfo = iterator.next();
                    // Only the first non-null entry of config type 4 is used and later ones are
                    // ignored. If none exists, bottomTabRes stays null.
                    if (configInfo != null && configInfo.getConfigType() == 4) {
                        bottomTabRes = configInfo;
                        break;
                    }
                }
            }
        }

        // Index 0 puts the default home tab before any configured tabs. For example, a config with
        // only a web tab yields [home, web].
        if (!addConfiguredTabs(bottomTabRes, tabViewDataList)) {
            tabViewDataList.add(0, HomeTabConfig.homeTab);
        }

        return tabViewDataList;
    }

    /**
     * Rechecks type 4, so addConfiguredTabs also rejects configs passed to it directly, not only
     * those coming from buildTabList.
     */
    public static boolean isHomeConfigValid(AppParam.ConfigInfo configInfo) {
        return configInfo != null &&
                configInfo.getConfigType() == 4 &&
                configInfo.getItemsCount() > 0;
    }

    /**
     * All four strings must be non-empty. Tips are not checked and may be empty.
     */
    public static boolean isItemValid(AppParam.InfoObject infoObject) {
        return infoObject != null &&
                !TextUtils.isEmpty(infoObject.getDirectUrl()) &&
                !TextUtils.isEmpty(infoObject.getShowName()) &&
                !TextUtils.isEmpty(infoObject.getImageUrl()) &&
                !TextUtils.isEmpty(infoObject.getUnselectUrl());
    }

    /**
     * Strips a leading rn/ and adds the scope prefix unless it is already there. For example,
     * rn/food becomes the prefix followed by food. Empty or null input is returned unchanged.
     */
    public static String normalizeRnBundleName(String bundleName) {
        if (!TextUtils.isEmpty(bundleName)) {
            if (bundleName.startsWith("rn/")) {
                bundleName = bundleName.substring(3);
            }

            if (!bundleName.startsWith("@shopee-rn/")) {
                bundleName = "@shopee-rn/" + bundleName;
            }
        }

        return bundleName;
    }

    public static BottomPageType resolveBottomPageType(@Nullable String directUrl) {
        if (TextUtils.isEmpty(directUrl)) {
            return BottomPageType.INVALID;
        }

        if ("n/TAB_HOME".equals(directUrl)) {
            return BottomPageType.NATIVE;
        } else if (directUrl.startsWith("https://")) {
            return BottomPageType.WEB;
        } else if (directUrl.startsWith("rn/")) {
            return BottomPageType.RN;
        }

        return BottomPageType.INVALID;
    }

    /**
     * Builds the bundle name from the URL path and the params JSON from its query. For example,
     * rn/food?a=1&b=2 gives the prefixed bundle name for food and params {"a":"1","b":"2"}. With
     * no query the params are {}.
     */
    @Nullable
    public static RnTabData buildRnTab(AppParam.InfoObject infoObject, int index) {
        String directUrl = infoObject.getDirectUrl();
        if (TextUtils.isEmpty(directUrl)) {
            return null;
        }

        String bundleName = normalizeRnBundleName(directUrl);
        // Normalizing runs on the whole URL, so the query is cut off afterwards. The length check
        // guards against split returning an empty array.
        String[] rnbundleName = bundleName.split("\\?");
        if (rnbundleName.length > 0) {
            bundleName = rnbundleName[0];
        }
        // The original URL, not the normalized name, is parsed, so query keys and values come from
        // the item as configured.
        Uri uri = Uri.parse(directUrl);
        // Query parameters are passed to the RN tab as a flat JSON object of strings
        StringBuilder params = new StringBuilder();
        params.append("{");
        for (String key : uri.getQueryParameterNames()) {
            // A key repeated in the query appears once, with its first value, because the names
            // come from a set and getQueryParameter returns the first match.
            params.append("\"").append(key).append("\"").append(":").append("\"").append(uri.getQueryParameter(key)).append("\"").append(",");
        }

        // Drop the trailing comma after the last parameter
        if (params.charAt(params.length() - 1) == ',') {
            params.deleteCharAt(params.length() - 1);
        }
        params.append("}");

        String param = params.toString();
        if (TextUtils.isEmpty(param)) {
            param = "{\"__is_tab__\":\"1\"}";
        }

        if (TextUtils.isEmpty(bundleName)) {
            return null;
        }

        // The id is rn_id: followed by the item index, unlike the plain index used in the other RN
        // branches.
        return new RnTabData(
                "rn_id:" + index,
                new RnTabContent(bundleName, param),
                new HomeTab(
                        infoObject.getShowName(),
                        infoObject.getUnselectUrl(),
                        infoObject.getImageUrl(),
                        infoObject.getTips()
                )
        );
    }

    /**
     * Tab kind for each config item. In addConfiguredTabs, INVALID falls through to the default
     * branch.
     */
    public enum BottomPageType {
        NATIVE, RN, WEB, RN_INVALID, INVALID
    }

}
