/*
 * Holds a set of screenshot settings: an interval, a try count, an on/off flag, a rate threshold
 * with per-page overrides, a white list of page names and a regex string. The static block builds
 * defaultPageConfig, which has a 0.97 default rate, page-specific rates of 0.97 and 0.95, and the
 * same two page names in the white list. Instances read from JSON start from the no-arg
 * constructor in PageBlankMonitorConfig$TypeAdapter.
 */
package com.dalveren.app.data.store.setting;

import java.util.ArrayList;
import java.util.List;

public class PageBlankMonitorConfig {
    private static final String TAG = "PageBlankMonitorConfig";
    private static final String PAGE_HOME_NAME = "@shopee-rn/merchant-food/HOME";
    private static final String PAGE_ORDER_DETAIL_NAME = "@shopee-rn/merchant-food/ORDER_DETAIL";
    public static final PageBlankMonitorConfig defaultPageConfig;

    static {
        ScreenshotRateThreshold threshold = new ScreenshotRateThreshold();
        threshold.default_rate = 0.97;
        Specific homeSpecific = new Specific();
        homeSpecific.page_id = PAGE_HOME_NAME;
        homeSpecific.rate = 0.97;
        Specific orderDetailSpecific = new Specific();
        orderDetailSpecific.page_id = PAGE_ORDER_DETAIL_NAME;
        orderDetailSpecific.rate = 0.95;
        ArrayList<Specific> specificList = new ArrayList<>();
        specificList.add(homeSpecific);
        specificList.add(orderDetailSpecific);
        threshold.specific = specificList;
        ArrayList<String> whiteList = new ArrayList<>();
        whiteList.add(PAGE_HOME_NAME);
        whiteList.add(PAGE_ORDER_DETAIL_NAME);
        // screen_shot_enabled is false in the default instance.
        defaultPageConfig = new PageBlankMonitorConfig(
            1000L,
            10,
            threshold,
            whiteList,
            false
        );
    }

    /**
     * Matches digit strings of two or more characters whose second-to-last digit is 0. For
     * example, "07" and "105" match, while "115" and "7" do not.
     */
    public String gray_scale_rule = "^[0-9]*[0][0-9]$";

    public boolean screen_shot_enabled;

    public long screenshot_time_interval;

    public int screenshot_try_count;

    public ScreenshotRateThreshold screenshot_rate_threshold;

    public List<String> white_list;

    public PageBlankMonitorConfig() {
    }

    /**
     * Sets five of the six fields, so gray_scale_rule always keeps its field initializer value
     * here.
     */
    public PageBlankMonitorConfig(long screenshot_time_interval,
                                  int screenshot_try_count,
                                  ScreenshotRateThreshold screenshot_rate_threshold,
                                  List<String> white_list,
                                  boolean screen_shot_enabled) {
        this.screenshot_time_interval = screenshot_time_interval;
        this.screenshot_try_count = screenshot_try_count;
        this.screenshot_rate_threshold = screenshot_rate_threshold;
        this.white_list = white_list;
        this.screen_shot_enabled = screen_shot_enabled;
    }

    public static class Specific {
        public String page_id;

        public double rate;

        /**
         * Stays 0 for both default entries, because the static block never sets it.
         */
        public int detection_interval;
    }

    public static class ScreenshotRateThreshold {
        public double default_rate;

        /**
         * Entries are matched by nothing in this class, and page_id values are not checked for
         * uniqueness.
         */
        public List<Specific> specific;
    }
}
