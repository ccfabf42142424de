package com.dalveren.app.react.modules.ui.navigator;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactHelperAPI;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A React page asks to push a screen with props that are not push data. */
@RunWith(RobolectricTestRunner.class)
public class NavigateHelperTest {

    @Test
    public void pushWithPropsThatAreNotPushDataOpensNothing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactHelperAPI injector = (ReactHelperAPI) Proxy.newProxyInstance(ReactHelperAPI.class.getClassLoader(),
                new Class<?>[] {ReactHelperAPI.class}, (p, method, args) -> null);
        IShopeeReactHost host = (IShopeeReactHost) Proxy.newProxyInstance(IShopeeReactHost.class.getClassLoader(),
                new Class<?>[] {IShopeeReactHost.class}, (p, method, args) -> injector);

        new NavigateHelper(host).push(page, "orders", "OrderDetail", 1, "{\"popCount\":\"two\"}");
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
