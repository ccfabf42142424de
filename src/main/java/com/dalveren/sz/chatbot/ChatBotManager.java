/*
 * Coordinates the chat bot module. init records the Application, creates the window controller,
 * registers a navigator and starts tracking activity resume and pause. startup then builds the
 * ChatBotView, wires this object as its position and view callback, and creates the presenter,
 * which loads the cached chat for the current user. JavaScript requests reach handleJsCall, which
 * parses them, updates TokenManager, drives the presenter and returns a SendDataResponseEntity on
 * every path. View and lifecycle callbacks go to the presenter only once it exists, so calls made
 * before startup are dropped, and startup does nothing until init has set the static application.
 */
package com.dalveren.sz.chatbot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalveren.core.servicerouter.ServiceRouter;
import com.dalveren.sdk.bean.JsonBean;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sz.chatbot.entity.ChatDataEntity;
import com.dalveren.sz.chatbot.entity.SendDataEntity;
import com.dalveren.sz.chatbot.entity.SendDataResponseEntity;
import com.dalveren.sz.chatbot.permission.PermissionHelper;
import com.dalveren.sz.chatbot.presenter.ChatBotPresenter;
import com.dalveren.sz.chatbot.presenter.callback.PresenterEvent;
import com.dalveren.sz.chatbot.token.TokenManager;
import com.dalveren.sz.chatbot.util.ActivityLifecycleTracker;
import com.dalveren.sz.chatbot.util.ChatBubbleTracker;
import com.dalveren.sz.chatbot.util.ChatDataMapper;
import com.dalveren.sz.chatbot.util.ChatLocalCache;
import com.dalveren.sz.chatbot.util.UserSessionUtils;
import com.dalveren.sz.chatbot.view.ChatBotView;
import com.dalveren.sz.chatbot.view.FloatView;
import com.dalveren.sz.chatbot.view.ProxyActivity;

import okhttp3.OkHttpClient;

/**
 * Global controller the whole chat bot module.
 * Manage all the callbacks from js call and
 * all between native view logic communication and data process logic
 */
public class ChatBotManager implements FloatView.PositionChangeListener, ChatBotView.ChatBotCallback {

    /**
     * Created lazily by getInstance. It is volatile so that a thread which sees it as non-null
     * also sees a fully built object under the double-checked locking below.
     */
    public static volatile ChatBotManager instance;
    /**
     * Set by init and read by getContext, startup, getStore and handleJsCall. ChatBotResources
     * keeps its own copy, which init sets through setApplication.
     */
    public static Application application;
    public ChatBotWindowController window;
    public ChatBotPresenter presenter;
    public OkHttpClient httpClient;
    public SdkModules sdkModule;
    public ChatLocalCache store;
    /**
     * Makes startup run at most once, and handleJsCall rejects every request while this is false.
     */
    public boolean started = false;
    /**
     * Set when the login activity pauses. The next resume reloads chat from the store instead of
     * only notifying the presenter, then resets this to false.
     */
    public boolean resumeFromLogin = false;

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static ChatBotManager getInstance() {
        if (instance == null) {
            synchronized (ChatBotManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (instance == null) {
                    instance = new ChatBotManager();
                }
            }
        }
        return instance;
    }

    public void dispatchPresenterEvent(PresenterEvent presenterEvent) {
        // Before startup has created a presenter, the event is dropped silently.
        if (presenter != null) {
            presenter.onEvent(presenterEvent);
        }
    }

    public synchronized void startup() {
        // Returns with no effect if startup already ran or init was never called. Because started
        // is set under the lock before any work, a second call cannot rebuild the view and
        // presenter.
        if (started || application == null) {
            return;
        }
        started = true;
        ChatBubbleTracker.getInstance().init(application);
        ChatBubbleTracker.getInstance().trackFloatingAccess(PermissionHelper.hasFloatingPermission(application));
        // Reuses the controller that init created, but the view is always replaced with a fresh
        // one below.
        if (window == null) {
            window = new ChatBotWindowController();
        }
        window.setChatBotView(new ChatBotView(application.getApplicationContext()));
        window.getChatBotView().setFloatViewPostionChangeListener(this);
        window.getChatBotView().setChatBotCallback(this);
        // The presenter is built only after the view and both callbacks are attached, so the
        // window it drives already holds a wired view.
        presenter = new ChatBotPresenter(window);
        Log.d("LiveChat", "startup");
        // Loads the entry cached under the current user id, and getStore creates the store on
        // first access.
        presenter.loadChat(getStore().getEntity(UserSessionUtils.getUserId()));
    }

    /**
     * Handles three actions: toggleShow, checkFeedbackHasShow and updateStatus. Any other action
     * with valid data still succeeds with an empty data object. Error 1 means rejected and error 0
     * means success.
     */
    public SendDataResponseEntity handleJsCall(final String chatData) {
        if (TextUtils.isEmpty(chatData) || !started) {
            return errorResponse("chatData should be not null");
        }
        try {
            JsonObject jsonData = new JsonObject();
            // A parse failure here, or any later exception, falls into the catch and yields the
            // same conversion error response.
            final SendDataEntity sendDataEntity = JsonBean.fromJson(chatData, SendDataEntity.class);
            if (application == null || sendDataEntity == null || sendDataEntity.getData() == null || presenter == null) {
                return errorResponse("chatData can not conversion to Entity");
            }
            // Loading is cleared for every accepted request, before the action is dispatched.
            presenter.setLoading(false);
            if ("toggleShow".equals(sendDataEntity.getAction())) {
                // The refresh token, and the access token with its remaining time, are stored
                // before the presenter toggles the view.
                TokenManager.INSTANCE.setRefreshToken(sendDataEntity.getData().getTokenSuffix());
                TokenManager.INSTANCE
                        .setToken(sendDataEntity.getData().getChatAccessToken(),
                                sendDataEntity.getData().getChatAccessTokenRemainTime());
                presenter.toggleShow(ChatDataMapper.toLocalCache(sendDataEntity.getData()));
                // The hide check runs as a separate task posted to the main thread, not inline. It reads
                // isShow from this same request.
                com.ixtefen.android.appkit.thread.ThreadManager.getInstance().post(() -> hideIfNotShown(sendDataEntity));
            } else if ("checkFeedbackHasShow".equals(sendDataEntity.getAction())) {
                presenter.checkFeedback();
                // Looks up cached chat data by session key. If none exists, the response data
                // stays empty. Otherwise the current tokens from TokenManager are copied into it
                // before it is serialized.
                ChatDataEntity data = presenter.getChatData(sendDataEntity.getData().getSession_key());
                if (data != null) {
                    data.setChatAccessToken(TokenManager.INSTANCE.getAccessToken());
                    data.setChatAccessTokenRemainTime(TokenManager.INSTANCE.getRemainingSeconds());
                    data.setTokenSuffix(TokenManager.INSTANCE.getRefreshToken());
                    jsonData = data.toJsonObject();
                }
            } else if ("updateStatus".equals(sendDataEntity.getAction())) {
                TokenManager.INSTANCE.setRefreshToken(sendDataEntity.getData().getTokenSuffix());
                TokenManager.INSTANCE
                        .setToken(sendDataEntity.getData().getChatAccessToken(),
                                sendDataEntity.getData().getChatAccessTokenRemainTime());
                // notify udpate bot token and user info
                if (sendDataEntity.getData() != null) {
                    // Uses the unchecked mapper, whereas toggleShow uses toLocalCache.
                    presenter.updateStatus(ChatDataMapper.toLocalCacheUnchecked(sendDataEntity.getData()));
                }
            }
            // Success with an empty message. jsonData stays an empty object unless the feedback
            // branch filled it.
            return buildResponse(0, "", jsonData);
        } catch (Exception e) {
            return errorResponse("chatData can not conversion to Entity");
        }
    }

    /**
     * Runs when the posted task is dequeued, after toggleShow has returned. It does nothing if the
     * request's isShow is true or no window exists.
     */
    private void hideIfNotShown(SendDataEntity sendDataEntity) {
        // Close the chat window
        if (!sendDataEntity.getData().isShow() && window != null) {
            window.hide();
        }
    }

    public final SendDataResponseEntity buildResponse(int error, String errorMessage, JsonObject data) {
        SendDataResponseEntity sendDataResponseEntity = new SendDataResponseEntity();
        sendDataResponseEntity.setError(error);
        sendDataResponseEntity.setErrorMessage(errorMessage);
        sendDataResponseEntity.setData(data);
        return sendDataResponseEntity;
    }

    public final SendDataResponseEntity errorResponse(String message) {
        // Failures always carry an empty, non-null data object.
        return buildResponse(1, message, new JsonObject());
    }

    public void onStop() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onFloatClick() {
        // Opens ProxyActivity with jump destination 1. FLAG_ACTIVITY_NEW_TASK is required because
        // the start comes from the application context rather than an Activity, and
        // EXCLUDE_FROM_RECENTS keeps the screen off the recents list.
        Intent intent = new Intent();
        intent.setClass(getContext(), ProxyActivity.class);
        intent.setAction(ProxyActivity.class.getName());
        intent.putExtra("KEY_JUMP_DES", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        getContext().startActivity(intent);
        // The presenter is notified only after the launch is requested. Without a presenter, only
        // the activity opens.
        if (presenter != null) {
            presenter.onFloatClick();
            presenter.onChatPageOpened();
        }
    }

    @Override
    public void onFloatViewPositionChanged(int statusBarHeight, int xOffset, int x, int y) {
        if (presenter != null) {
            presenter.onFloatPositionChanged(statusBarHeight, xOffset, x, y);
        }
    }

    @Override
    public void onChatBotViewShown() {
        if (presenter != null) {
            presenter.onViewShown();
        }
    }

    @Override
    public void onChatBotViewHidden() {
        if (presenter != null) {
            presenter.onViewHidden();
        }
    }

    @Override
    public void onChatBotViewResized(int width, int height) {
        if (presenter != null) {
            presenter.onViewResized(width, height);
        }
    }

    public void refreshChat() {
        if (presenter != null) {
            // force as logout status
            if (UserSessionUtils.getUserId() == -1) {
                presenter.setLoggedOut();
            }
            presenter.loadChat(getStore().getEntity(UserSessionUtils.getUserId()));
        }
    }

    /**
     * Clears the presenter and calls clearAll on the store, so a later loadChat starts from an
     * emptied cache.
     */
    public void onActivityPaused() {
        if (presenter != null) {
            presenter.clear();
        }
        if (store != null) {
            store.clearAll();
        }
    }

    /**
     * Lazily wraps a private SharedPreferences file named sz_chat_bot_store. It dereferences
     * application, so init must have run first.
     */
    public ChatLocalCache getStore() {
        if (store == null) {
            store = new ChatLocalCache(
                    application
                            .getApplicationContext()
                            .getSharedPreferences("sz_chat_bot_store", Context.MODE_PRIVATE));
        }
        return store;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public SdkModules getSdkModule() {
        return sdkModule;
    }

    public void setSdkModule(SdkModules sdkModule) {
        this.sdkModule = sdkModule;
    }

    /**
     * Must run before startup, because it sets the shared Application for both this class and
     * ChatBotResources.
     */
    public synchronized void init(Application app) {
        application = app;
        window = new ChatBotWindowController();
        ChatBotResources.setApplication(app);
        // The live chat core's proxy screen opens its pages through this navigator.
        ServiceRouter.register(com.dalveren.livechat.chatcommon.interfaces.nav.Navigator.class, new ChatCoreNavigator());
        // The tracker keeps the window pointed at the foreground activity and forwards each resume
        // and pause to the presenter.
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(application);
        tracker.setListener(new ActivityLifecycleTracker.ActivityListener() {
            @Override
            public void onResumed(Activity activity) {
                if (window != null) {
                    window.setActivity(activity);
                }
                // When returning from the login screen, the chat is reloaded for the user id
                // current at that moment and the flag is cleared, so only the first resume
                // reloads.
                if (resumeFromLogin && presenter != null) {
                    Log.d("LiveChat", "startup backForeground");
                    resumeFromLogin = false;
                    presenter.loadChat(getStore().getEntity(UserSessionUtils.getUserId()));
                } else if (presenter != null) {
                    presenter.onActivityResumed();
                }
            }

            @Override
            public void onPaused(Activity activity) {
                // Matched by the exact class name string, so no other activity sets the flag.
                if (activity != null
                        && activity.getComponentName() != null
                        && TextUtils.equals(
                        activity.getComponentName().getClassName(),
                        "com.dalveren.app.ui.auth2.login.LoginActivity_")) {
                    resumeFromLogin = true;
                }
                // Without an activity reference, add() does nothing until the next resume sets
                // one.
                if (window != null) {
                    window.clearActivity();
                }
                if (presenter != null) {
                    // Every pause is reported to the presenter as a hidden view, whatever the
                    // window state.
                    presenter.onViewHidden();
                }
            }
        });
    }

    public void onChatBotResume() {
        if (presenter != null) {
            presenter.resume();
        }
    }

    public void setLanguage(String language) {
        ChatBotResources.setLanguage(language);
    }
}
