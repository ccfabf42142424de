package com.dalveren.app.network.processors.login;

import com.path.android.jobqueue.JobManager;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.protocol.action.ResponseCommon;

/**
 * The ToB (merchant) login's result handler as the app graph hands it out: it finishes a ToB token
 * login from its response, also one built by hand (process), through the ToB handler of the
 * ToB login command processor.
 */
public class ToBLoginProcessor implements LoginResultCallback {

    private final LoginResultCallback handler;

    public ToBLoginProcessor(EventBusWrapper dataEventBus, LoginStore loginStore, UserInfo user, JobManager jobManager,
                             NetworkStateProvider networkUtil, ShopeeApplication application) {
        handler = new com.dalveren.app.network.processors.extended.ToBLoginProcessor.ToBLoginCallback(
                dataEventBus, loginStore, user, jobManager, networkUtil, application);
    }

    public void process(ResponseCommon response, int loginMethod) {
        onSuccess(response, loginMethod);
    }

    @Override
    public void onSuccess(ResponseCommon response, int loginMethod) {
        handler.onSuccess(response, loginMethod);
    }

    @Override
    public void onError(ResponseCommon response) {
        handler.onError(response);
    }
}
