/*
 * Posts a fingerprint report as JSON over OkHttp and keeps the server's token on a shared
 * singleton. getInstance creates the single instance lazily with double-checked locking.
 * reportFingerprint sets pending before sending and clears it only when the reply's inner result
 * is zero; token and pending are public fields on that instance.
 */
package com.dalveren.security.fingerprint.storage;

import android.content.Context;

import com.dalveren.security.fingerprint.StringDecoder;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FingerprintReporter{

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile FingerprintReporter instance = null;
    /**
     * Starts at a decoded default; a successful reply replaces it with the server's value, or with
     * another constant if that field cannot be read.
     */
    public String token = StringDecoder.decode("5846", "uwuwwuwvv");
    public boolean pending = false;

    public static FingerprintReporter getInstance() {
        if (instance == null) {
            synchronized (FingerprintReporter.class) {
                if (instance == null) {
                    instance = new FingerprintReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only for a successful HTTP reply with a non-empty body that parses; the inner
     * result affects pending, not the return value.
     */
    public final boolean  reportFingerprint(Context context)  {
        long sentTime = 0;
        try {
            pending = true;
            JSONObject params = new JSONObject();
            // Errors while filling the parameters are reported, and the request is still sent with
            // whatever fields were added.
            try {
                params.put( StringDecoder.decode("001204", "vwvuwuuvu"), StringDecoder.decode("4459475840", "uwuvvvwuu"));
                params.put( StringDecoder.decode("14071E", "uwwvuuvuv"), StringDecoder.decode("465B46", "wuvuwwuvw"));
                params.put( StringDecoder.decode("141310001205", "wuwvwwuwv"), StringDecoder.decode("46", "wuwuuwvuu"));

            } catch (Exception e) {
                ReportManager.appendReport(context,ErrorCode.ERROR_CODE_18,e.toString());
            }
            // If an exception occurs before this line, sentTime is still 0, so the elapsed time
            // logged in the catch is the whole current clock value.
            sentTime = System.currentTimeMillis();
            MediaType JSON = MediaType.parse(
 StringDecoder.decode("1406061A1F1416031F1A18591C0518194C56161E17040512034A0301105B4E","uvvvvwwwv"));
            // A new client is built on each call, with 3-second connect and read timeouts.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            ReportUrl reportUrl = new ReportUrl();
            // The URL is formed by joining three parts in order, each picked by
            // ReportUrl.firstNonEmpty from a ReportUrl field and a decoded default.
            Request request = new Request.Builder()
                    .url(ReportUrl.firstNonEmpty(reportUrl.FP_URL_QUERY, StringDecoder.decode("1D020307054F5958", "uvwwvuvwu")) + ReportUrl.firstNonEmpty(reportUrl.FP_URL_HOST, StringDecoder.decode("061F190513105B0410", "uwvuvuuww")) + ReportUrl.firstNonEmpty(reportUrl.FP_URL_PATH, StringDecoder.decode("5A14071C5A0042581D075A04022A00475817", "uuwuuvvwv")))
                    .post(RequestBody.create(JSON, params.toString()))
                    .build();
            // execute blocks until the reply arrives, so on Android this call must run off the
            // main thread.
            Response response = client.newCall(request).execute();

            long intervalTime = System.currentTimeMillis() - sentTime;
            new StringBuilder().append(StringDecoder.decode("151B190311351A1B131F105612000414011C19194C56", "vwvvuvuuu")).append(intervalTime);
            if (response.isSuccessful()) {
                String responseString = response.body().string();
                new StringBuilder().append(StringDecoder.decode("141A1B101C11251206071A1B05104C57", "wuuvuvwwu")).append(responseString);
                if (responseString != null && responseString.length() > 0) {
                    JSONObject jObj = new JSONObject(responseString);
                    // If the body has no such object, data is null: the token falls back in the
                    // inner catch, and the next call on data throws into the outer catch, so the
                    // method returns false.
                    JSONObject data = jObj.optJSONObject( StringDecoder.decode("11160117","uwuvvvvwu"));
                    try {
                        token = data.getString( StringDecoder.decode("161110001007","uwwvuuvvu"));

                    } catch (Exception err) {
                        token = StringDecoder.decode("5A44", "wuuuwvwvv");
                    }
                    // The inner payload arrives as a JSON string inside data and is parsed a
                    // second time.
                    String json = data.optString(
StringDecoder.decode("06001C03161F1205","uwuwuwwvu"));
                    JSONObject js = new JSONObject(json);
                    // optInt gives 0 when the field is missing, so a reply without it also clears
                    // pending.
                    int ret = js.optInt( StringDecoder.decode("1817031C0313","vvwuuvwuv"));
                    new StringBuilder().append(StringDecoder.decode("1B14031C0013321914171912114C56", "uuwuvvwwu")).append(ret);
                    if (ret == 0) {
                        pending = false;
                    }
                    return true;
                }

            } else {
                // On an HTTP error the response message is reported, pending stays true and the
                // method returns false.
                ReportManager.appendReport(context, ErrorCode.ERROR_CODE_21,response.message());
                response.close();
            }

        } catch (Exception e) {
            long intervalTime = System.currentTimeMillis() - sentTime;
            new StringBuilder().append(StringDecoder.decode("100D161205011E1A19551619180011341A19131C125711000514031C1A1B4D55", "uuuwuuwuw")).append(intervalTime);
            new StringBuilder().append(StringDecoder.decode("141919101E123618190313190257100D141207021E19194F55", "wvwvwuuww")).append(e.toString());
            // Any failure in sending or parsing is reported here, leaving pending true.
            ReportManager.appendReport(context, ErrorCode.ERROR_CODE_22,e.toString());
        }
        return false;
    }

}
