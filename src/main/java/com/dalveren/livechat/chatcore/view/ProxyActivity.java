/*
 * A content-less proxy screen that other views start with a KEY_JUMP_DES code. onCreate reads the
 * code once and routes through ServiceRouter's Navigator to an app route, an RN page or a URL, or
 * shows a confirm dialog, then finishes itself. Codes 2, 3 and 5 read the extras written by
 * ChatBotView's open methods. navigateToCsatUrl splits "rn/" CSAT links into a path plus JSON
 * parameters, following LiveChatManager's route type.
 */
package com.dalveren.livechat.chatcore.view;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.core.servicerouter.ServiceRouter;
import com.dalveren.livechat.chatcommon.interfaces.nav.NavigationPath;
import com.dalveren.livechat.chatcommon.interfaces.nav.Navigator;
import com.dalveren.livechat.chatcore.ChatCoreContext;
import com.dalveren.livechat.chatcore.LiveChatManager;
import com.dalveren.livechat.chatcore.entity.RNPageParams;
import com.dalveren.livechat.chatcore.network.ChatUrlProvider;
import com.dalveren.livechat.chatcore.util.RouteType;
import com.dalveren.livechat.chatres.Strings;
import com.dalveren.livechat.chatres.Styles;
import com.dalveren.luban.LuBanActivity;
import com.dalveren.materialdialogs.MaterialDialog;

public class ProxyActivity extends LuBanActivity {

    public ProxyActivity() {
        super(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(Styles.proxyTheme);
        FrameLayout layout = new FrameLayout(this);
        // An empty full-screen frame is the only content; everything visible comes from the
        // navigation target or the dialog.
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getIntent() != null) {
            // A missing extra reads as 0 and falls to default, which starts nothing and also
            // leaves this activity open.
            switch (getIntent().getIntExtra("KEY_JUMP_DES",0)) {
                case 1:
                    // Without the extra, the app route comes from ChatUrlProvider.
                    String appRl = getIntent().getStringExtra("KEY_CHAT_APPRL");
                    if (appRl == null) {
                        appRl = ChatUrlProvider.getChatAppRl();
                    }
                    NavigationPath nm1 = NavigationPath.fromAppRl(appRl);
                    ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, nm1, null);
                    // The proxy finishes right after handing off, so it does not stay under the
                    // target page.
                    finish();
                    break;
                case 2:
                    // The activity stays open while the dialog is up and finishes only from the
                    // button callbacks.
                    new MaterialDialog.Builder(this)
                            .content(ChatCoreContext.getString(Strings.confirmDialogContent))
                            .positiveText(ChatCoreContext.getString(Strings.confirmDialogPositive))
                            .negativeText(ChatCoreContext.getString(Strings.confirmDialogNegative))
                            .contentColor(Color.BLACK)
                            .cancelable(true)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                    dialog.dismiss();
                                    ProxyActivity.this.finish();
                                }

                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    dialog.dismiss();
                                    // Only the positive button notifies LiveChatManager; the
                                    // negative button just closes.
                                    LiveChatManager.getInstance().onDialogConfirmed();
                                    ProxyActivity.this.finish();
                                }
                            }).build().show();
                    break;
                case 3:
                    // Both branches open the same RN feedback path. The new version rebuilds
                    // parameters from separate extras (openChatPage), and the old one passes the
                    // KEY_RN_PARAMS string (openRnPage).
                    NavigationPath nm2 = NavigationPath.fromRnPath("LIVE_CHAT_FEEDBACK_DIALOG");
                    if (LiveChatManager.getInstance().isNewVersion()) {
                        String chatKey = getIntent().getStringExtra("KEY_RN_CHAT_KEY");
                        String sessionId = getIntent().getStringExtra("KEY_RN_SESSION_ID");
                        String endBy = getIntent().getStringExtra("KEY_RN_END_BY");
                        String chatBotSessionID = getIntent().getStringExtra("KEY_RN_CHAT_BOT_SESSION_ID");
                        String entry = getIntent().getStringExtra("KEY_RN_ENTRY");
                        String func = getIntent().getStringExtra("KEY_RN_FUNC");
                        // Missing boolean extras read as false.
                        boolean withResolved = getIntent().getBooleanExtra("KEY_RN_WITH_RESLOVED", false);
                        String entryPoint = getIntent().getStringExtra("KEY_RN_ENTRY_POINT");
                        boolean isRateChangeable = getIntent().getBooleanExtra("KEY_RATING_CHANGE_ABLE", false);
                        Log.d("ChatBot: %s", "jump rating rn with chatkey " + chatKey + " sessionId " + sessionId + " endBy " + endBy);
                        ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, nm2, new RNPageParams(chatKey , sessionId, endBy, "#0000007F", chatBotSessionID, entry, func, withResolved, 3, entryPoint, isRateChangeable).toJsonObject());
                    } else {
                        String jsonParams = getIntent().getStringExtra("KEY_RN_PARAMS");
                        Log.d("ChatBot: %s", "jump rating rn with chatkey " + jsonParams);
                        ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, nm2, new RNPageParams(jsonParams, "#0000007F", 3).toJsonObject());
                    }
                    finish();
                    break;
                case 4:
                    NavigationPath nm3 = NavigationPath.fromUrl(ChatUrlProvider.getChatUrl());
                    ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, nm3, null);
                    finish();
                    break;
                case 5:
                    // The activity finishes only when the URL is non-empty; an empty or missing
                    // URL leaves it open.
                    String csatUrl = getIntent().getStringExtra("KEY_CSAT_URL");
                    if (!TextUtils.isEmpty(csatUrl)) {
                        navigateToCsatUrl(csatUrl);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void navigateToCsatUrl(String url) {
        try {
            Uri uri;
            // For example, "rn/feedback?sid=12" becomes the parameters {"sid":"12"} with the path
            // "rn/feedback". Every query value is added as a string.
            if (url.startsWith("rn/")) {
                uri = Uri.parse(url);
                JsonObject paramsJson = new JsonObject();
                for (String name: uri.getQueryParameterNames()) {
                    paramsJson.addProperty(name, uri.getQueryParameter(name));
                }
                // On the RN route only the first "rn/" is removed, giving "feedback" plus
                // enterType 3. On any other route the full path is used as an app route with
                // __anim__ 3.
                if (LiveChatManager.getInstance().getRouteType() == RouteType.RNROUTE) {
                    paramsJson.addProperty("enterType", 3);
                    NavigationPath path = NavigationPath.fromRnPath(uri.getPath().replaceFirst("rn/", ""));
                    ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, path, paramsJson);
                } else {
                    paramsJson.addProperty("__anim__", 3);
                    NavigationPath path = NavigationPath.fromAppRl(uri.getPath());
                    ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, path, paramsJson);
                }
            } else {
                // A URL without the "rn/" prefix is treated as an app route and gets no
                // parameters.
                NavigationPath path = NavigationPath.fromAppRl(url);
                ServiceRouter.INSTANCE.get(Navigator.class).navigate(this, path, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
