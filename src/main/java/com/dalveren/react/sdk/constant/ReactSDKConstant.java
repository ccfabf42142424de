/*
 * Declares string constants, which are implicitly public static final as interface fields. Most
 * are lowercase keys; one is a scoped-package-style prefix that ends in a slash.
 */
package com.dalveren.react.sdk.constant;

public interface ReactSDKConstant {

    String PARAM_PROCESS_RECORD = "value_param_process_record";

    String PARAM_APP_RECORD = "value_param_app_record";

    String RN_PREFIX = "@shopee-rn/";

    String DOWNLOADED_HOTFIX_PLUGIN = "downloaded_hotfix_plugin";

    String NEED_HOTFIX_PLUGIN = "need_hotfix_plugin";

    String HOTFIX_EXTRA_DATA = "hotfix_extra_data";

    String PAGE_NAME = "react_page_name";
}
