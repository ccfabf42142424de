/*
 * Runs one fingerprint upload on an AsyncTask worker thread and reports the outcome through a
 * FingerPrintCallback. uploadFingerprint uses FingerPrintManager's running flag so a task started
 * while another is marked running does nothing. Otherwise it asks FingerprintReporter to report,
 * builds the body with buildPayload and posts it with OkHttp. buildPayload takes the Base64 JSON
 * from collectEncodedInfo, which runs DeviceInfoCollector, and joins a fixed prefix, the stored
 * device ID and that text into the string the native call signs. A success response with the
 * expected status yields a token that DeviceIdStorage saves before onSuccess; other outcomes call
 * onFailed.
 */
package com.dalveren.security.fingerprint.storage;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.dalveren.security.FingerPrintCallback;
import com.dalveren.security.FingerPrintManager;
import com.dalveren.security.fingerprint.StringDecoder;
import com.dalveren.security.fingerprint.device.DeviceEnvironment;
import com.dalveren.security.fingerprint.model.DeviceInfo;
import com.dalveren.security.fingerprint.model.TimedEntry;
import com.dalveren.security.fingerprint.uuvuuuwu;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class FingerPrintUploadTask extends AsyncTask<FingerPrintCallback, Void, String> {
    private Context context;

    public FingerPrintUploadTask(Context context) {
        this.context = context;
        // Runs on the thread that creates the task, before any background work starts.
        DeviceEnvironment.init();
    }

    /**
     * Never fails outright: failed steps leave exception text or the unencoded value in place, so
     * a body is always returned.
     */
    private static String buildPayload(Context context) {
        String encodedInfo = collectEncodedInfo(context);
        new StringBuilder(StringDecoder.decode("131C1B4F57", "wuvuwwuuw")).append(encodedInfo);
        String deviceId = new DeviceIdStorage(context).getDeviceId(false);
        new StringBuilder(StringDecoder.decode("1A13114D57", "uwwwwwwwv")).append(deviceId);
        // The signed text uses the Base64 info before URL encoding, while the body carries the
        // URL-encoded form, in which characters such as +, / and = are escaped.
        String plain = StringDecoder.decode("474758455B41", "vvvwuwwuw") + deviceId + encodedInfo;
        new StringBuilder(StringDecoder.decode("0319241E101B4D57", "wvwwwuwwv")).append(plain);
        try {
            encodedInfo = URLEncoder.encode(encodedInfo, StringDecoder.decode("2223305A4F", "wwvwwuwwu"));
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decode("22273B301915191210055B121B141912134F57", "wuwuwvvvu")).append(e);
            ReportManager.appendReport(context, ErrorCode.URL_ENCODE_ERROR, e.toString());
        }
        String sign;
        try {
            // Signed by the native library
            sign = uuvuuuwu.vvwwuwvu(context, plain.getBytes(StringDecoder.decode("000211584E", "uvwuvvwuv")), System.currentTimeMillis());
        } catch (Throwable e) {
            // On failure the exception text is sent as the signature, so the request still goes
            // out.
            sign = e.toString();
            ReportManager.appendReport(context, ErrorCode.ENCRYPT_ERROR, e.toString());
        }
        new StringBuilder(StringDecoder.decode("051C11194C55", "vuvwvuuvw")).append(sign);
        JSONObject object = new JSONObject();
        // If any put throws, the later fields are skipped and the partly filled object is
        // returned.
        try {
            object.put(StringDecoder.decode("06191702", "vuvvvwvwu"), StringDecoder.decode("47", "vuuwwwwvv"));
            object.put(StringDecoder.decode("031307", "uvuvuwuvu"), StringDecoder.decode("4459475B40", "uwuuvuvuw"));
            object.put(StringDecoder.decode("1311", "wwuvvwvwv"), deviceId);
            object.put(StringDecoder.decode("041F101B", "wvwuuvvuv"), sign);
            object.put(StringDecoder.decode("121F1B", "vvvuuwwuw"), encodedInfo);
        } catch (Exception e) {
            ReportManager.appendReport(context, ErrorCode.JSON_ERROR, e.toString());
        }
        return object.toString();
    }

    /**
     * Only the first callback is used and it may be null; calling with no arguments throws
     * ArrayIndexOutOfBoundsException before the running check.
     */
    private String uploadFingerprint(FingerPrintCallback... callbacks) {
        Context context = this.context;
        FingerPrintCallback callback = callbacks[0];
        // When an upload is already marked running this returns null at once, and no callback is
        // called.
        if (!FingerPrintManager.getInstance().isRunning()) {
            FingerPrintManager.getInstance().setRunning(true);
            // The reporter runs before the payload is built; its boolean result changes nothing
            // else here.
            boolean reported = FingerprintReporter.getInstance().reportFingerprint(context);
            new StringBuilder(StringDecoder.decode("101001141D36191B131F12260216161306064C55", "vuuwuuvuu")).append(reported);
            String payload = buildPayload(context);
            new StringBuilder(StringDecoder.decode("05140F191A14114D57", "uuvuuuuww")).append(payload);
            try {
                MediaType type = MediaType.parse(StringDecoder.decode("1407061B1C1617021E1A19591D061A184D57161F17050610024B0201115B4F", "uwvwuuvvw"));
                // Only the connect timeout is set (10 s); read and write timeouts keep OkHttp's
                // defaults.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build();
                Request.Builder builder = new Request.Builder();
                ReportUrl report = new ReportUrl();
                // Use the configured report host, or an empty one
                String reportHost = DeviceInfo.getInstance().reportHost;
                // A missing configured host becomes an empty string, so the field passed to
                // firstNonEmpty is never null.
                report.host = reportHost == null ? "" : reportHost;
                Response response = client.newCall(builder
                        .url(ReportUrl.firstNonEmpty(report.query, StringDecoder.decode("1E010307054D5A58", "vuwwvwuwu"))
                                + ReportUrl.firstNonEmpty(report.host, StringDecoder.decode("051E1A071212590511", "vvuwwwwvv"))
                                + ReportUrl.firstNonEmpty(report.path, StringDecoder.decode("5917061C590142591D0459055A1D04150C290047", "vvvuvwvvv"))
                        )
                        .post(RequestBody.create(type, payload))
                        .build()).execute();
                // The body is read before the status check, so failure callbacks receive the
                // server's text.
                String responseBody = response.body().string();
                new StringBuilder(StringDecoder.decode("1105570710040013050355251006051A1805124F57", "wuwuuuuvv")).append(responseBody);
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.onFailed(responseBody);
                    }
                    // Reported with the HTTP reason phrase, while the callback gets the body.
                    ReportManager.appendReport(context, ErrorCode.REQUEST_FAILED, response.message());
                } else {
                    // Malformed JSON or a missing token, time or duration key throws
                    // JSONException, which the catch below turns into UPLOAD_ERROR and onFailed.
                    JSONObject json = new JSONObject(responseBody);
                    JSONObject result = json.optJSONObject(StringDecoder.decode("11140316", "uuwwuvuvw"));
                    // optJSONObject returns null when the key is absent, which falls to the
                    // failure branch rather than throwing.
                    if (result != null && StringDecoder.decode("45", "uuvuvwwvu").equals(result.getString(StringDecoder.decode("16191312", "uvwwvuuww")))) {
                        String token = result.getString(StringDecoder.decode("1211", "vwuvwvuwv"));
                        long updatedAt = result.getLong(StringDecoder.decode("020219", "vvuwuvwvu"));
                        long expiresDuration = result.getLong(StringDecoder.decode("100E061F0513281403", "uvvvwvwuw"));
                        long currentTimeMillis = System.currentTimeMillis();
                        new StringBuilder(StringDecoder.decode("11104F56", "uvuvuwuuv")).append(token).append(StringDecoder.decode("5B560201194F56", "wvvuuuvww")).append(updatedAt)
                                .append(StringDecoder.decode("5955130E0728031C18104F56", "uuvvwwwuu")).append(expiresDuration).append(StringDecoder.decode("595606021A071229011C1B104C55", "uvuvuuwvu")).append(currentTimeMillis);
                        if (token != null) {
                            // The saved entry pairs the token with the local clock time, not the
                            // server's updatedAt, plus the server's duration.
                            new DeviceIdStorage(context).save(new TimedEntry(token, currentTimeMillis, expiresDuration));
                        }
                        if (callback != null) {
                            callback.onSuccess(token);
                        }
                    } else {
                        ReportManager.appendReport(context, ErrorCode.REQUEST_FAILED, responseBody);
                        if (callback != null) {
                            callback.onFailed(responseBody);
                        }
                        new StringBuilder(StringDecoder.decode("13141E1B1311550710060518190510554F55", "uuwwvuuuu")).append(responseBody);
                    }
                }
            } catch (Exception e) {
                ReportManager.appendReport(context, ErrorCode.UPLOAD_ERROR, e.toString());
                new StringBuilder(StringDecoder.decode("100F141306011F1A18554D57", "uwwvvuvuv")).append(e.toString());
                if (callback != null) {
                    callback.onFailed(e.getMessage());
                }
            } finally {
                // Clears the flag on every path, including exceptions, so the next task can run;
                // the early-return path never touches it.
                FingerPrintManager.getInstance().setRunning(false);
            }
        }
        // The result is delivered only through the callback; the task's own result is always null.
        return null;
    }

    /**
     * Any exception returns its text in place of the info, which is then signed and sent like
     * normal data.
     */
    private static String collectEncodedInfo(Context context) {
        try {
            DeviceInfoCollector collector = new DeviceInfoCollector(context);
            collector.collect();
            // NO_WRAP keeps the Base64 text free of line breaks, so the signed string and JSON
            // field stay on one line.
            return Base64.encodeToString(collector.toJson().getBytes(StringDecoder.decode("2022305A4D", "uvvwuwwuu")), Base64.NO_WRAP);
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decode("1212033018011C19101A4D57", "uwwuvwuwv")).append(e.toString());
            ReportManager.appendReport(context, ErrorCode.ENCODE_PAYLOAD_ERROR, e.toString());
            return e.toString();
        }
    }

    /**
     * Runs on the AsyncTask worker thread, so the callbacks are called there and not on the main
     * thread.
     */
    @Override
    public final String doInBackground(FingerPrintCallback... callbacks) {
        return uploadFingerprint(callbacks);
    }
}
