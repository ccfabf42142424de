/*
 * Sends a mock login request for a user id and region, and when a token comes back it feeds a
 * made-up successful login response into the application's login processor, records the outcome in
 * the ForbiddenZoneStore and restarts the app. The request goes through a MockLoginService created
 * from the client field on each call, so client must be set before mockLogin runs. The callback
 * drives the attached ForbiddenZoneView4: the dialog is dismissed at start and progress is hidden
 * at finish. The store flag becomes false on failure and true only after the token has been
 * processed.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.AppConstants;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.config.RequestType;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.okretrofit.ApiResponse;
import com.dalveren.okretrofit.Call;
import com.dalveren.okretrofit.Callback;
import com.dalveren.okretrofit.CallbackDefaults;
import com.dalveren.okretrofit.http.MethodLabel;
import com.dalveren.okretrofit.http.ParamFlag;
import com.dalveren.okretrofit.http.ParamMarker;
import com.dalveren.okretrofit.http.PlainParamMarker;
import com.dalveren.okretrofit.http.RequestMethod;
import com.dalveren.protocol.action.ResponseCommon;
import com.dalveren.protocol.shop.Account;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForbiddenPresenter extends BasePresenter<ForbiddenZoneView4> {
    /**
     * Must be assigned before mockLogin, which dereferences it to create the service; the
     * constructor does not set it.
     */
    public ApiClientConfig client;
    public final ForbiddenZoneStore store;

    /**
     * Request interface that client.create turns into an implementation; the URL, header map and
     * raw byte body are all supplied per call, and the response body arrives as a String.
     */
    public interface MockLoginService {
        @MethodLabel
        @RequestMethod(RequestType.BINARY)
        Call<String> postMockLogin(@ParamFlag String url, @PlainParamMarker HashMap<String, String> headers, @ParamMarker byte[] body);
    }

    public ForbiddenPresenter(LoginStore loginStore, ForbiddenZoneStore store) {
        this.store = store;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onInit() {
    }

    public void mockLogin(final long userId, String region) {
        // The body is a JSON object with tob_uid and region; for example, userId 42 and region
        // "SG" serialize to {"tob_uid":42,"region":"SG"}.
        JsonObject object = new JsonObject();
        object.addProperty("tob_uid", Long.valueOf(userId));
        object.addProperty("region", region);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Merchant-Sign", "ignored");
        headers.put("content-type", "application/json");
        // getBytes uses the platform default charset, and the call is enqueued, so results arrive
        // only through the callback methods below.
        this.client.create(MockLoginService.class).postMockLogin(AppConstants.MOCK_LOGIN_URL, headers, object.toString().getBytes()).enqueue(new Callback<String>() {
            @Override
            public void onStart() {
                ((ForbiddenZoneView4) view).dismissDialog();
            }

            @Override
            public void onFinish() {
                ((ForbiddenZoneView4) view).hideProgress();
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // A failure clears the mock-login flag even if an earlier mock login had set it.
                store.setMockLoggedIn(false);
                StringBuilder sb = new StringBuilder();
                sb.append("Mock error: %s");
                // The same format string is used for both the debug log and the toast, and each is
                // filled with the throwable's message.
                LogUtil.debugFormatted("ForbiddenPresenter", sb.toString(), throwable.getMessage());
                ToastManager.getInstance().show(String.format(sb.toString(), new Object[]{throwable.getMessage()}));
            }

            @Override
            public void onResponse(Call<String> call, ApiResponse<String> response) {
                // Work goes ahead only while the view is attached, its context activity is not
                // destroyed and a body exists; in any other case the response is dropped without a
                // message.
                if (view != null && ((Activity) ((ForbiddenZoneView4) view).getContext()) != null && !((Activity) ((ForbiddenZoneView4) view).getContext()).isDestroyed() && response != null && response.body() != null) {
                    try {
                        // The body must be a JSON object with a string token field; a non-JSON
                        // body or a missing token throws JSONException, which goes to the catch
                        // and leaves the store flag unchanged.
                        String token = new JSONObject(response.body()).getString("token");
                        StringBuilder sb = new StringBuilder();
                        sb.append("Mock success: token = %s");
                        // Only a placeholder is logged, so the token value never reaches the log.
                        LogUtil.debugFormatted("ForbiddenPresenter", sb.toString(), "<redacted>");
                        // Builds a success response with request id "-1", error code 0, no
                        // messages, the parsed token, and userId set on both the account and the
                        // top level; the 6 is passed to process as given.
                        ShopeeApplication.get().getComponent().toBLoginProcessor().process(new ResponseCommon.Builder().requestid("-1").errcode(Integer.valueOf(0)).debug_msg(null).err_message(null).token(token).acc(new Account.Builder().userid(Long.valueOf(userId)).build()).userid(Long.valueOf(userId)).build(), 6);
                        store.setMockLoggedIn(true);
                        // The restart comes last, so the login processor and the store flag are
                        // updated before it.
                        ShopeeApplication.restartApp(false);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        LogUtil.error("ForbiddenPresenter", "Login mock parse fail!", exception);
                    }
                }
            }

            @Override
            public void onError(int status, String errorMessage) {
                // Status errors go to the library's default handling.
                CallbackDefaults.onError(this, status, errorMessage);
            }
        });
    }
}
