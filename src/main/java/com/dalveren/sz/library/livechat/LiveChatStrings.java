package com.dalveren.sz.library.livechat;

import com.dalveren.app.R;

/**
 * String resources of the live chat library.
 */
public final class LiveChatStrings {
    public static final int loading = R.string.livechat_loading;
    public static final int locationPermissionHint = R.string.livechat_location_permission_hint;
    public static final int locationPromptMessage = R.string.livechat_location_prompt_message;
    public static final int locationPromptNegative = R.string.livechat_location_prompt_negative;
    public static final int locationPromptPositive = R.string.livechat_location_prompt_positive;
    public static final int locationPromptTitle = R.string.livechat_location_prompt_title;
    public static final int network_error = R.string.livechat_network_error;

    private LiveChatStrings() {
    }
}
