package com.dalveren.web.sdk.bridge.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebBridgeTest {

  static class EchoModule extends BridgeModule<String, String> {
    EchoModule(Context context) {
      super(context, String.class, String.class);
    }

    @Override
    public String getModuleName() {
      return "echo";
    }

    @Override
    public void onBridgeCalled(String params) {
      sendResponse("got " + params);
    }
  }

  private final Context context = RuntimeEnvironment.getApplication();
  private final WebView webView = new WebView(context);

  private String send(WebBridge bridge, String handlerName) {
    bridge.attachView(webView);
    bridge.sendMsg("{\"handlerName\":\"" + handlerName + "\",\"callbackId\":\"cb1\",\"data\":\"hi\"}");
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(webView).getLastEvaluatedJavascript();
  }

  @Test
  public void pageMessageReachesModuleAndAnswerGoesBackToPage() {
    WebBridge bridge = new WebBridge.Builder().addModule(new EchoModule(context)).build();

    String answer = "{\"callbackId\":\"cb1\",\"data\":\"got hi\"}";
    assertEquals("window.WebBridge&&window.WebBridge.onMessage(" + GsonHolder.gson.toJson(answer) + ")",
        send(bridge, "echo"));
  }

  @Test
  public void unknownModuleNameIsDropped() {
    WebBridge bridge = new WebBridge.Builder().addModule(new EchoModule(context)).build();

    assertNull(send(bridge, "nope"));
  }

  @Test
  public void moduleOutsideWhitelistDoesNotAnswer() {
    WebBridge bridge = new WebBridge.Builder()
        .addModule(new EchoModule(context))
        .setBridgeWhitelist(Collections.singletonList("other"))
        .build();

    assertNull(send(bridge, "echo"));
  }
}
