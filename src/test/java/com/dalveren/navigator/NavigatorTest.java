package com.dalveren.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalveren.navigator.interceptor.NavigationInterceptor;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.RouteRegistry;
import com.dalveren.navigator.routing.RouteTable;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigatorTest {

  public static class OrderDetailActivity extends Activity {}

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private Navigator newNavigator() {
    RouteRegistry registry = new RouteRegistry();
    registry.register(UrlRoute.TYPE_NATIVE, new RouteTable("Native").add(new BaseRoute() {
      @Override
      public Class<? extends Activity> getActivity() {
        return OrderDetailActivity.class;
      }

      @Override
      public PathMatcher getPath() {
        return new ExactPathMatcher("orders/detail");
      }
    }));
    return Navigator.initNew(registry, null);
  }

  @Test
  public void pushingRouteStartsMappedActivityWithRouteParams() {
    newNavigator().push(activity, NavigationPath.fromRoute("/native/orders/detail?id.i=7"));

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(7, new ActivityNavigator(started).getData().get("id").getAsInt());
  }

  @Test
  public void unknownRouteStartsNothingAndShowsNotAvailable() {
    newNavigator().push(activity, NavigationPath.fromRoute("/native/orders/missing"));

    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("Feature not available", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void interceptorThatDoesNotProceedStopsPush() {
    Navigator navigator = newNavigator();
    navigator.addInterceptor((current, path, onProceed, onResult) -> null);

    navigator.push(activity, NavigationPath.fromRoute("/native/orders/detail"));

    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void interceptorThatProceedsIsAskedOnceAndPushGoesThrough() {
    Navigator navigator = newNavigator();
    int[] asked = {0};
    navigator.addInterceptor((current, path, onProceed, onResult) -> {
      asked[0]++;
      onProceed.invoke(current);
      return null;
    });

    navigator.push(activity, NavigationPath.fromRoute("/native/orders/detail"));

    assertEquals(1, asked[0]);
    assertEquals(OrderDetailActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void preInterceptorRewritesPushedPath() {
    Navigator navigator = newNavigator();
    navigator.addPreInterceptor(new NavigationInterceptor() {
      @Override
      public boolean shouldIntercept(NavigationData data) {
        return true;
      }

      @Override
      public NavigationData intercept(NavigationData data) {
        return new NavigationData(data.getActivity(),
            NavigationPath.fromRoute("/native/orders/detail"), data.getData(), data.getOption());
      }
    });

    navigator.push(activity, NavigationPath.fromRoute("/native/old/page"));

    assertEquals(OrderDetailActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
