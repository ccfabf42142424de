package com.dalveren.app.application;

public final class AppComponent extends ApplicationModule {
    public AppComponent(ShopeeApplication application) {
        super(application);
    }
}
