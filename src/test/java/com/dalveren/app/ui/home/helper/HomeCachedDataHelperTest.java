package com.dalveren.app.ui.home.helper;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabData;

import java.util.ArrayList;
import java.util.List;

import mis_partner.AppParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's bottom tabs follow the server's tab config, in its order. */
@RunWith(RobolectricTestRunner.class)
public class HomeCachedDataHelperTest {

    private static AppParam.InfoObject.Builder tab(String name, String url) {
        return AppParam.InfoObject.newBuilder().setShowName(name).setDirectUrl(url)
                .setImageUrl("https://img/" + name).setUnselectUrl("https://img/" + name + "_off");
    }

    @Test
    public void bottomTabsAreBuiltFromTheServerConfig() {
        AppParam.GetHomePageConfigListResp.Data config = AppParam.GetHomePageConfigListResp.Data.newBuilder()
                .addInfos(AppParam.ConfigInfo.newBuilder().setConfigType(4)
                        .addItems(tab("Home", "n/TAB_HOME"))
                        .addItems(tab("Orders", "rn/orders?status=1"))
                        .addItems(tab("Broken", "rn/x").setImageUrl(""))
                        .addItems(tab("Help", "https://help.example/faq")))
                .build();

        List<TabViewData> tabs = HomeCachedDataHelper.buildTabList(config);

        assertEquals("[native_home, rn_id:1, web_id:3]", idsOf(tabs));
        RnTabData orders = (RnTabData) tabs.get(1);
        assertEquals("@shopee-rn/orders", orders.getTabContent().getRnModuleName());
        assertEquals("{\"status\":\"1\"}", orders.getTabContent().getProps());
        assertEquals("[native_home]", idsOf(HomeCachedDataHelper.buildTabList(null)));
    }

    private static String idsOf(List<TabViewData> tabs) {
        List<String> ids = new ArrayList<>();
        for (TabViewData tab : tabs) {
            ids.add(tab.getTabId());
        }
        return ids.toString();
    }
}
