/*
 * Buffers error reports as one JSON log, kept Base64-encoded in a file under the app cache
 * directory, and uploads that log over HTTP. appendReport builds an entry and loads the cached log
 * or a fresh base log. It drops the oldest entries when the total would pass 3750 characters, then
 * appends the entry and rewrites the file. uploadReports reads the same file, stores an attempt
 * time, posts a JSON body holding an encoded copy and a natively encrypted copy of the log, and
 * clears the file on success. The cache file and the stored timestamps are the state these paths
 * share.
 */
package com.dalveren.security.fingerprint.storage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.dalveren.security.fingerprint.FingerprintCollector;
import com.dalveren.security.fingerprint.StringDecoder;
import com.dalveren.security.fingerprint.device.DeviceInfoCollector;
import com.dalveren.security.fingerprint.device.NetworkInfoCollector;
import com.dalveren.security.fingerprint.preferences.PreferenceStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportManager {
    private static final String cacheFileName = StringDecoder.decode("5912110514", "wvwuvwvvu");
    private static final String charset = StringDecoder.decode("202130584E", "uuvuvvwvv");
    public static final Map<Integer, ErrorCode> reportCache = new ErrorCodeMap();

    /**
     * The thread's run applies its own time checks first and may skip the upload entirely.
     */
    public static void startUploadThread(Context context) {
        ReportThread uploadThread = new ReportThread(context);
        uploadThread.start();
    }

    /**
     * Makes a blocking network call, so it belongs on a background thread such as ReportThread,
     * because Android rejects network I/O on the main thread.
     */
    public static void uploadReports(Context context) {
        String cache = readCache(context);
        // readCache yields null when the file is missing or unreadable, and an empty string after
        // a clear, so both cases mean there is nothing to send.
        if (cache == null || TextUtils.isEmpty(cache)) {
            StringDecoder.decode("2E5A2A56181856071F1B101517151C561417161F12", "uwwvvwvwv");
            return;
        }
        // An oversized cache is discarded instead of being uploaded
        if (cache.length() > 3750) {
            // Clearing writes the Base64 of an empty string, which is empty, so the next
            // appendReport starts from a fresh base log.
            writeCache(context, "");
            StringDecoder.decode("2D5B2B55021D1355071F18111717161D551417151E10561A0010051A1917115A551B140E5614135502141B0512041312", "vvvuvuvuw");
            return;
        }
        // Evaluated before the request, this is true when the log's integer field reads 1 or the
        // text is not parsable JSON. It later decides whether a failed response still clears the
        // cache.
        boolean shouldReport = shouldReport(cache);
        long time = System.currentTimeMillis();
        // The attempt time is stored before any network work, so it is kept even when the request
        // fails or throws.
        PreferenceStore.putLong2(context, StringDecoder.decode("1A1605032803051C1111120428031E1A10", "vwvwwwwuv"), time);
        try {
            OkHttpClient client = new OkHttpClient();
            JSONObject body = new JSONObject();
            // Failures while filling the body are swallowed, so a partly filled body is still
            // sent.
            try {
                body.put(StringDecoder.decode("051B1703", "uwvwuuuuw"), StringDecoder.decode("47", "vwwwvuwuw"));
                body.put(StringDecoder.decode("1E11", "wuwvvvuuu"), StringDecoder.decode("1210281418181A161B0F29161B1205181E13", "vvwuvwwww"));
                body.put(StringDecoder.decode("001207", "vwuwvvuvw"), StringDecoder.decode("4458455B45", "uvuuuvwvv"));
                // The log text is Base64-encoded with no line wraps and then URL-encoded. On
                // failure, the exception text is sent in its place.
                body.put(StringDecoder.decode("12160217", "vwvvvvwuw"), encodeForUpload(cache));
                // A fixed prefix is joined to the log before native encryption, and encryptPayload
                // returns the throwable's text if encryption fails.
                String deviceId = encryptPayload(context, StringDecoder.decode("46131029141B181B171B0E29171B1105191F134658465B45", "wwvvuuwvv") + cache);
                body.put(StringDecoder.decode("051C1219", "vuuwvvwuu"), deviceId);
            } catch (Exception e) {
            }
            MediaType type = MediaType.parse(StringDecoder.decode("1405051B1F1417011E1A1B5A1D0518184E57161D140505120248020113584F", "uuuwvwvuw"));
            // Derives a client with 6-second connect and read timeouts that retries on connection
            // failure.
            OkHttpClient httpClient = client.newBuilder().connectTimeout(6L, TimeUnit.SECONDS).readTimeout(6L, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
            Request.Builder requestBuilder = new Request.Builder();
            // Its fields are not set here, so they stay null and every part of the URL comes from
            // the fallback given to firstNonEmpty.
            ReportUrl url = new ReportUrl();
            String reportUrl = ReportUrl.firstNonEmpty(url.host, StringDecoder.decode("1E010205064C5A59", "vuvuuvuvw")) + ReportUrl.firstNonEmpty(url.path, StringDecoder.decode("051F1A061013580411", "vwuvuvvwv")) + ReportUrl.firstNonEmpty(url.query, StringDecoder.decode("5816051E580042581D05580515280047", "wwuwwvvwv"));
            Request request = requestBuilder.url(reportUrl).post(RequestBody.create(type, body.toString())).build();
            // Blocks until the response arrives or a timeout throws into the outer catch.
            Response response = httpClient.newCall(request).execute();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("051E1B111516161E5607120606181906104C55", "uwuvwwuuv"));
            sb.append(response.toString());
            // Success means any 2xx status. It records a success time and empties the cache.
            if (response.isSuccessful()) {
                long time2 = System.currentTimeMillis();
                PreferenceStore.putLong2(context, StringDecoder.decode("1A1705022A071C1B121417151D2A0400161613050529011E1810", "vvvvuwuuu"), time2);
                writeCache(context, "");
            } else if (shouldReport) {
                writeCache(context, "");
            }
            response.close();
        } catch (Exception e2) {
            StringBuilder append = new StringBuilder().append(StringDecoder.decode("141919131E10341A1B0313190157120F161007021E1A194D57", "wvwuwwwuu"));
            append.append(e2.toString());
        }
    }

    /**
     * Joins every line without separators, then Base64-decodes the result. Flag 2 is NO_WRAP,
     * matching the single unbroken line that writeCache writes. The decoded bytes become a String
     * in the platform default charset, and any failure, including a missing file, returns null.
     */
    private static String readCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            File cacheFile = new File(cacheDir + File.separator + cacheFileName);
            FileReader fileReader = new FileReader(cacheFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    stringBuilder.append(line);
                } else {
                    bufferedReader.close();
                    fileReader.close();
                    return new String(Base64.decode(stringBuilder.toString(), 2));
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("051217133A011307141B3317031431041A183E190212071917193616141E124F57", "wwvwuwvuu"));
            sb.append(e.toString());
            return null;
        }
    }

    /**
     * Deletes and recreates the file, then writes log as unwrapped Base64 of its default-charset
     * bytes. Write errors are swallowed, so callers get no signal that a write failed.
     */
    private static void writeCache(Context context, String log) {
        try {
            File cacheDir = context.getCacheDir();
            File cacheFile = new File(cacheDir + File.separator + cacheFileName);
            cacheFile.delete();
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(cacheFile));
            bufferedWriter.write(Base64.encodeToString(log.getBytes(), 2));
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("01051C031039031004171B31160117473C1802120719141A3614151E124F57", "vwuwuvuuv"));
            sb.append(e.toString());
        }
    }

    /**
     * Adds one report to the cached log. The entry is built first so that its length is known when
     * deciding whether older entries must be dropped to stay within 3750 characters.
     */
    public static void appendReport(Context context, ErrorCode error, String param) {
        JSONObject log;
        StringBuilder append = new StringBuilder().append(StringDecoder.decode("05011A051332001019024F55", "vuuwvwvuw"));
        append.append(error.tag);
        append.append(StringDecoder.decode("5A561B05104F55", "vvvvwuuvv"));
        append.append(param);
        try {
            JSONObject report = buildReportEntry(context, error, param);
            String ex = readCache(context);
            // A non-empty cache that is not valid JSON leaves log null.
            if (ex != null && !ex.isEmpty()) {
                try {
                    log = new JSONObject(ex);
                } catch (Exception e) {
                    log = null;
                }
            } else {
                // A missing or empty cache starts from the base log with its empty entry array.
                JSONObject log2 = createBaseLog();
                log = log2;
            }
            int reportSize = report.toString().length();
            // Example: a 3600-character log plus a 200-character entry gives 3800, which is above
            // 3750, so trimming is needed.
            boolean overflow = log.toString().length() + reportSize > 3750;
            // If trimming cannot make room, the new report is discarded and the cache is left as
            // it was.
            if (overflow && !trimPayload(log, reportSize)) {
                return;
            }
            if (log == null) {
                return;
            }
            // optJSONArray yields null when the key is absent or not an array, and in that case
            // nothing is written.
            JSONArray logs = log.optJSONArray(StringDecoder.decode("12191218101B0205", "wuwuuuvvv"));
            if (logs != null) {
                // put appends in place, so the array already held inside log now contains the
                // entry.
                logs.put(report);
                try {
                    log.put(StringDecoder.decode("121A121812180206", "wvwuwvvuu"), logs);
                    String logText = log.toString();
                    writeCache(context, logText);
                    return;
                } catch (Exception e2) {
                    return;
                }
            }
            return;
        } catch (Exception e3) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode("05011905103303131B0255130F161305021C191B4C57", "vuvwuvuvu"));
            sb2.append(e3.toString());
        }
    }

    // Drops the oldest entries until the log plus the new entry fits the size limit
    private static boolean trimPayload(JSONObject log, int reportSize) {
        // Recurses once per dropped entry, so the depth is at most the array length. It returns
        // false when the array empties before the size fits, or when a field is missing, since
        // getInt and getJSONArray then throw into the catch.
        if (log == null) {
            return false;
        }
        try {
            int version = log.getInt(StringDecoder.decode("100E16131313", "uvuvvwuvw"));
            // A stored integer of 0 leads to a value of 1 being written before trimming.
            if (version == 0) {
                log.put(StringDecoder.decode("120F16121013", "wwuwuwvvv"), 1);
            }
            JSONArray logs = log.getJSONArray(StringDecoder.decode("1219101B12190106", "wuuvwwuuu"));
            if (logs != null && logs.length() > 0) {
                // Index 0 is the earliest appended entry. JSONArray.remove needs API level 19 or
                // later.
                logs.remove(0);
                log.put(StringDecoder.decode("101A131813180306", "uvvuvvwuw"), logs);
                // Example: dropping a 300-character entry from a 3600-character log, with a
                // 200-character report, gives about 3500, which fits, so true is returned.
                int len = log.toString().length() + reportSize;
                if (len > 3750) {
                    return trimPayload(log, reportSize);
                }
                return true;
            }
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("1A14071C330D15121013211410371B1224191E183116021456120D141005031F1A184D55", "wuuwvuvwu"));
            sb.append(th.toString());
        }
        return false;
    }

    /**
     * A parse failure or a missing field counts as true, so an unreadable log is cleared after a
     * failed upload.
     */
    private static boolean shouldReport(String logText) {
        try {
            JSONObject jsonObject = new JSONObject(logText);
            int version = jsonObject.getInt(StringDecoder.decode("100E16121012", "uvuwuvvwu"));
            return 1 == version;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Builds an empty log holding a string tag, an integer set to 0, a second string, the app's
     * package name, the current time in milliseconds and an empty entry array. If a put throws,
     * the fields added so far are returned.
     */
    private static JSONObject createBaseLog() {
        JSONObject log = new JSONObject();
        try {
            log.put(StringDecoder.decode("051A1703", "uvvwuwuuv"), StringDecoder.decode("47", "vwwvvuvww"));
            log.put(StringDecoder.decode("120F14101313", "wwwuvwvuv"), 0);
            log.put(StringDecoder.decode("1A1813001B10", "wwwuwuwvv"), StringDecoder.decode("1310", "wvuvuwuww"));
            log.put(StringDecoder.decode("061B", "vuwuwuvuv"), DeviceInfoCollector.getInstance().packageName);
            log.put(StringDecoder.decode("0204", "vwuuwwwww"), System.currentTimeMillis());
            JSONArray arr = new JSONArray();
            log.put(StringDecoder.decode("1319121A12180105", "vuwwwvuvu"), arr);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("101018120416021339020113053216021756120D151206031F19184D55", "wuvwvwvvv"));
            sb.append(e.toString());
        }
        return log;
    }

    /**
     * Fills one entry with a constant, the app version name, Build.FINGERPRINT, a device ID, the
     * error's type, code and detail, the caller's param, DNS details and network availability. An
     * exception stops the filling, and the partial entry is returned.
     */
    private static JSONObject buildReportEntry(Context context, ErrorCode error, String param) {
        JSONObject report = new JSONObject();
        try {
            report.put(StringDecoder.decode("04111E201207", "wuuvwuvwu"), StringDecoder.decode("445B445943", "uuvwuwuvw"));
            report.put(StringDecoder.decode("170607201007", "vvwvuuvww"), DeviceInfoCollector.getInstance().versionName);
            report.put(StringDecoder.decode("14031E1B11301E18121304", "vvwwuvwvu"), Build.FINGERPRINT);
            DeviceIdStorage deviceIdStorage = new DeviceIdStorage(context);
            String deviceId = deviceIdStorage.getDeviceId(true);
            report.put(StringDecoder.decode("1111", "uwwvvvvvu"), deviceId);
            report.put(StringDecoder.decode("131C12", "vuvvwuwuu"), error.type);
            report.put(StringDecoder.decode("020F0612", "vvvwwwuwv"), error.code);
            report.put(StringDecoder.decode("1B1001131B", "wuwvwwuuv"), error.detail);
            report.put(StringDecoder.decode("111003171F19", "uuwvvuwvw"), param);
            report.put(StringDecoder.decode("121904", "vwwvwwvvu"), NetworkInfoCollector.getDnsInfo(context));
            report.put(StringDecoder.decode("1B1201", "uwuwuvwwu"), NetworkInfoCollector.isNetworkAvailable(context));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("10101B13071402123001101B023019131A10190155130D161307011E1A1B4C55", "wuuvuuvwu"));
            sb.append(e.toString());
        }
        return report;
    }

    /**
     * Encodes payload in the class charset and passes it with the current time to the native
     * routine. Any Throwable, such as a missing native library, becomes its text in place of the
     * result.
     */
    private static String encryptPayload(Context context, String payload) {
        try {
            byte[] payloadBytes = payload.getBytes(charset);
            long timestamp = System.currentTimeMillis();
            return FingerprintCollector.nativeEncrypt(context, payloadBytes, timestamp);
        } catch (Throwable th) {
            return th.toString();
        }
    }

    /**
     * On any failure, such as an unsupported charset, the exception text is returned instead of
     * the encoding.
     */
    private static String encodeForUpload(String payload) {
        try {
            String base64 = Base64.encodeToString(payload.getBytes(charset), 2);
            return URLEncoder.encode(base64, charset);
        } catch (Exception e) {
            return e.toString();
        }
    }
}
