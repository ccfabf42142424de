package com.dalveren.sz.chatbot.view;

import android.app.Activity;
import android.os.Bundle;

import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.ui.navigator.NavigationPath;
import com.dalveren.sdk.modules.ui.navigator.Navigator;
import com.dalveren.sz.chatbot.ChatBotManager;

/**
 * A window-less activity started from the floating bubble (which has only the application
 * context): with KEY_JUMP_DES 1 it opens the chat through the chat bot's navigator, then finishes.
 */
public class ProxyActivity extends Activity {

    /** The navigator hands the chat opener only this action name; the opener knows the chat. */
    public static final String CHAT_ACTION = "chatbot";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getIntExtra("KEY_JUMP_DES", 0) == 1) {
            SdkModules modules = ChatBotManager.getInstance().getSdkModule();
            Navigator navigator = modules == null ? null : modules.getNavigatorModule();
            if (navigator != null) {
                navigator.push(this, NavigationPath.fromUrl(CHAT_ACTION), null);
            }
        }
        finish();
    }
}
