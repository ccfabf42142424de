package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.IReactApplication;

/**
 * Creates the React Native service (IReact) at start, so that it is set up before the first screen.
 */
public class ReactInitTask extends PriorityZeroTask {

    public final ShopeeApplication application;

    public ReactInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        // ARouter runs the provider's init(Context) on its first lookup; React itself is set up by
        // the React application service.
        ARouter.getInstance().navigation(IReact.class);
        ARouter.getInstance().navigation(IReactApplication.class).runReactInitTask(application);
    }

    @Override
    public String name() {
        return "ReactInitTask";
    }
}
