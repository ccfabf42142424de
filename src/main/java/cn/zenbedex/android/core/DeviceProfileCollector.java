/*
 * Runs one device-profiling pass. collect copies its arguments into the static NetworkConfig,
 * optionally listens to motion and environment sensors, asks CallTargets for a profile blob, sends
 * it through HttpUtil and reads the JSON reply into instance flags. Its finally block releases the
 * caller's latch, drops the sensor listener and passes buildReport's result to FMAgent's
 * registered callback. buildReport turns those flags into one of three results: the raw server
 * reply, a Base64 report with the device token, or a Base64 fallback report with error details.
 * FMAgent.mStatus moves through collecting and profiling to a success or failure state.
 */
package cn.zenbedex.android.core;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.zenbedex.android.core.device.TokenStore;
import cn.zenbedex.android.core.device.SensorListener;
import cn.zenbedex.android.core.device.CallTargets;
import cn.zenbedex.android.core.device.DeviceInfo;
import cn.zenbedex.android.core.device.DeviceIdStore;
import cn.zenbedex.android.core.config.Keys;
import cn.zenbedex.android.core.config.NetworkConfig;
import cn.zenbedex.android.core.device2.DeviceUtil;
import cn.zenbedex.android.core.http.HttpUtil;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device profile collector.
 *
 * <p>Collects device information, sends it to the profiling backend and
 * builds the report handed to the registered callback.
 */
public class DeviceProfileCollector {

    /**
     * Static, so it is shared by every instance. Each collect call overwrites it, and the
     * JSON-handling and debug-log steps read it later.
     */
    private static Context appContext;
    /**
     * Public and static. Each request overwrites it with the send time in milliseconds followed by
     * a six-digit random number.
     */
    public static String sessionToken = "";

    /**
     * Set just before the request is sent. The finally block in collect subtracts it from the
     * current time to get profileElapsed, which buildReport then reports.
     */
    private long profileStartTime = 0L;
    private long profileElapsed = 0L;
    /**
     * True only after the server reply matches the success value. buildReport uses it to choose
     * between the token report and the fallback report.
     */
    private boolean profileSucceeded = false;
    private String deviceToken;
    /**
     * Despite its name, this is also set on success. When true, buildReport builds a fresh report.
     * When false and cachedResult is non-empty, buildReport returns cachedResult unchanged.
     */
    private boolean profileFailed = false;
    /**
     * Holds the raw server reply from the second reply branch in collect. buildReport returns it
     * as-is in that case.
     */
    private String cachedResult = "";
    public static long collectStartTime;
    /**
     * Recreated on each collect call. It supplies the status gate, the profile bytes and the
     * fallback data that buildReport uses.
     */
    private CallTargets profileConfig;

    /**
     * Returns nothing. Results reach the caller through the latch, FMAgent.mStatus, the static
     * fields and the callback, and the finally block runs on every return and exception below.
     */
    public void collect(Context context, String env, String partnerCode, boolean debugEnabled,
                        String customServerUrl, String proxyUrl, String extraServerUrl, boolean verbose,
                        boolean enableSensor, CountDownLatch latch, String sId, int logLevel,
                        String hmKey, String apkUrl, boolean isHttps, boolean isCollect,
                        boolean enableReportAgent, boolean enableBox, String config) {
        String response = "";
        long startTime = System.currentTimeMillis();
        this.profileSucceeded = false;
        // Set before the sensor step because this flag decides whether sensors are registered and,
        // in finally, unregistered.
        NetworkConfig.reportEnabled = enableReportAgent;
        this.profileConfig = CallTargets.create(context);
        appContext = context;
        FMAgent.mStatus = FMAgent.STATUS_COLLECTING;

        NetworkConfig.envType = env;
        NetworkConfig.debugEnabled = debugEnabled;
        NetworkConfig.customUrl = customServerUrl;
        // Parameters are stored in differently named fields: proxyUrl goes to
        // NetworkConfig.doubleUrl, extraServerUrl to NetworkConfig.proxyUrl, enableSensor to
        // testMode and sId to domain. The routing below reads these field names.
        NetworkConfig.doubleUrl = proxyUrl;
        NetworkConfig.proxyUrl = extraServerUrl;
        NetworkConfig.partnerCode = partnerCode;
        NetworkConfig.testMode = enableSensor;
        NetworkConfig.verbose = verbose;
        NetworkConfig.minLevel = logLevel;
        NetworkConfig.domain = sId;
        NetworkConfig.appName = apkUrl;
        NetworkConfig.useHttps = isHttps;
        NetworkConfig.collectEnabled = isCollect;
        NetworkConfig.sandbox = enableBox;
        NetworkConfig.extraConfig = config;

        Context ctx = appContext;
        if (ctx != null) {
            try {
                // If this call throws, the native library is loaded and the call is retried once.
                // A second failure is swallowed and collection goes on.
                HelperJNI.setContext(ctx);
            } catch (Throwable e) {
                try {
                    System.loadLibrary(DeviceProfileCollector.decryptString("", 89));
                    HelperJNI.setContext(appContext);
                } catch (Throwable loadErr) {
                }
            }
        }

        SensorListener sensorListener = null;
        SensorManager sensorManager = null;
        // The SensorManager and listener stay null unless reporting is enabled, and the finally
        // block checks for that before unregistering.
        if (NetworkConfig.reportEnabled) {
            SensorListener.reset();
            sensorManager = (SensorManager) context.getSystemService("");
            sensorListener = new SensorListener();
            registerSensors(sensorManager, sensorListener);
        }

        // Clears any short-interval error left by an earlier pass so that it does not appear in
        // this pass's report.
        CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);
        LogUtil.info(DeviceProfileCollector.decryptString("", 27));

        try {
            try {
                HelperJNI.exprot(3, 4);
                HelperJNI.exprot(4, 0);
                collectStartTime = System.currentTimeMillis();
                // Any other status skips the request entirely. The finally block still builds and
                // delivers a report, which then follows the fallback path.
                if (this.profileConfig.getStatus() == 233) {
                    if (!TextUtils.isEmpty(hmKey)) {
                        this.profileConfig.setKey(hmKey);
                    }
                    byte[] profileBytes = this.profileConfig.buildProfile();
                    // A null profile also skips the request. In that case mStatus stays at
                    // collecting.
                    if (profileBytes != null) {
                        FMAgent.mStatus = FMAgent.STATUS_PROFILING;
                        CollectorError.TYPE errType = CollectorError.TYPE.ERROR_PROFILE_DELAY;
                        // The delay error is recorded before the request. It is removed after a
                        // parsed reply, so it remains in the report if the request or parsing
                        // throws.
                        CollectorError.addError(errType, DeviceProfileCollector.decryptString("", 87));
                        Map mp = new HashMap();
                        mp.put(DeviceProfileCollector.decryptString("", 43), NetworkConfig.partnerCode);
                        mp.put(DeviceProfileCollector.decryptString("", 118), Keys.version);
                        this.profileStartTime = System.currentTimeMillis();
                        // When the enableSensor argument was true, nothing is sent. The pass
                        // returns after recording the demotion error.
                        if (NetworkConfig.testMode) {
                            CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, DeviceProfileCollector.decryptString("", 120));
                            return;
                        }

                        // A non-empty domain produces domain plus Keys.keyFlags. With an empty
                        // domain, the sandbox environment picks Keys.keyCount and any other
                        // environment keeps Keys.keyType.
                        String targetUrl = Keys.keyType;
                        if (TextUtils.isEmpty(NetworkConfig.domain)) {
                            String env2 = NetworkConfig.envType;
                            if (env2 != null && env2.equals(FMAgent.ENV_SANDBOX)) {
                                targetUrl = Keys.keyCount;
                            } else {
                                String env3 = NetworkConfig.envType;
                                if (env3 != null) {
                                    env3.equals(FMAgent.ENV_PRODUCTION);
                                }
                            }
                        } else {
                            targetUrl = NetworkConfig.domain + Keys.keyFlags;
                        }
                        // nextInt(999999) returns 0 to 999998. Lifting values below 100000 keeps
                        // the suffix at six digits, for example 42 becomes 100042.
                        int randInt = new Random().nextInt(999999);
                        if (randInt < 100000) {
                            randInt += 100000;
                        }
                        sessionToken = "" + System.currentTimeMillis() + randInt;
                        // A custom URL takes priority over every other route. Mode 1 is used when
                        // HTTPS is enabled, otherwise mode 0.
                        if (NetworkConfig.customUrl != null) {
                            if (NetworkConfig.useHttps) {
                                response = HttpUtil.get(NetworkConfig.customUrl, mp, profileBytes, 1);
                            } else {
                                response = HttpUtil.get(NetworkConfig.customUrl, mp, profileBytes, 0);
                            }
                            long httpEnd = System.currentTimeMillis();
                            // Logs only for debuggable apps. The last figure is measured from the
                            // start of collect, so it includes setup time as well as the request.
                            if (DeviceUtil.isDebuggable(appContext)) {
                                Log.i(DeviceProfileCollector.decryptString("", 99), DeviceProfileCollector.decryptString("", 82) + HttpUtil.buildUrl(NetworkConfig.customUrl, mp) + DeviceProfileCollector.decryptString("", 62) + DeviceProfileCollector.decryptString("", 13) + this.profileStartTime + DeviceProfileCollector.decryptString("", 40) + httpEnd + DeviceProfileCollector.decryptString("", 124) + (httpEnd - startTime));
                            }
                        } else {
                            // When doubleUrl is set, the computed target is called with mode 2 and
                            // the same payload is also sent to doubleUrl. Only the first reply is
                            // kept. A lone proxyUrl is called directly with mode 0.
                            if (NetworkConfig.proxyUrl != null && NetworkConfig.doubleUrl != null) {
                                response = HttpUtil.get(targetUrl, mp, profileBytes, 2);
                                HttpUtil.get(NetworkConfig.doubleUrl, mp, profileBytes, 0);
                            } else {
                                String url = NetworkConfig.proxyUrl;
                                if (url != null) {
                                    response = HttpUtil.get(url, mp, profileBytes, 0);
                                } else if (NetworkConfig.doubleUrl != null) {
                                    response = HttpUtil.get(targetUrl, mp, profileBytes, 2);
                                    HttpUtil.get(NetworkConfig.doubleUrl, mp, profileBytes, 0);
                                } else {
                                    response = HttpUtil.get(targetUrl, mp, profileBytes, 2);
                                }
                            }
                        }
                        if (response != null && !"".equals(response)) {
                        }
                        // An empty reply makes this constructor throw JSONException, which the
                        // first catch below handles.
                        JSONObject json = new JSONObject(response);
                        if (DeviceProfileCollector.decryptString("", 1).equals(json.optString(DeviceProfileCollector.decryptString("", 19)))) {
                            this.profileSucceeded = true;
                            // Also set on success so that buildReport builds the token report and
                            // does not return cachedResult.
                            this.profileFailed = true;
                            FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
                            // getString throws if the field is absent, which sends control to the
                            // JSON catch.
                            this.deviceToken = json.getString(DeviceProfileCollector.decryptString("", 16));
                            if (NetworkConfig.customUrl != null) {
                                String dTks = json.optString(DeviceProfileCollector.decryptString("", 59));
                                if (!TextUtils.isEmpty(dTks)) {
                                    TokenStore.getInstance().saveToken(dTks, appContext);
                                }
                            }
                            DeviceIdStore.getInstance().sync(appContext);
                        } else if (DeviceProfileCollector.decryptString("", 125).equals(json.optString(DeviceProfileCollector.decryptString("", 103)))) {
                            FMAgent.mStatus = FMAgent.STATUS_FAILED;
                            this.profileFailed = false;
                            // Leaving profileFailed false with a non-empty reply makes buildReport
                            // hand this reply to the callback unchanged.
                            this.cachedResult = response;
                        } else {
                            this.profileFailed = true;
                            FMAgent.mStatus = FMAgent.STATUS_FAILED;
                            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, response);
                        }
                        CollectorError.remove(errType);
                        return;
                    }
                }
            } catch (JSONException e6) {
                this.profileFailed = true;
                FMAgent.mStatus = FMAgent.STATUS_FAILED;
                CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, response);
            } catch (Throwable e7) {
                this.profileFailed = true;
                FMAgent.mStatus = FMAgent.STATUS_FAILED;
                CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, CollectorError.catchErr(e7));
            }
        } finally {
            // Runs on every exit path, including the early returns.
            this.profileElapsed = System.currentTimeMillis() - this.profileStartTime;
            if (latch != null) {
                // Counted down before the report is built, so a waiting thread resumes without
                // waiting for buildReport, including its possible 2.5-second sleep.
                latch.countDown();
            }
            if (NetworkConfig.reportEnabled && sensorManager != null && sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
            }
            FMCallback mCallBack = FMAgent.mfmCallBack;
            if (mCallBack != null) {
                mCallBack.onEvent(buildReport(context));
            }
        }
    }

    /**
     * Registers accelerometer (1), magnetic field (2), orientation (3), gyroscope (4), light (5)
     * and gravity (9) at delay 0, the fastest rate. Sensors the device lacks are skipped, and any
     * exception is swallowed so collection is not blocked.
     */
    private void registerSensors(SensorManager mgr, SensorListener listener) {
        if (mgr == null || listener == null) return;

        try {
            android.hardware.Sensor accel = mgr.getDefaultSensor(1);
            if (accel != null) {
                mgr.registerListener(listener, accel, 0);
            }
            android.hardware.Sensor gravity = mgr.getDefaultSensor(9);
            if (gravity != null) {
                mgr.registerListener(listener, gravity, 0);
            }
            android.hardware.Sensor light = mgr.getDefaultSensor(5);
            if (light != null) {
                mgr.registerListener(listener, light, 0);
            }
            android.hardware.Sensor magnetic = mgr.getDefaultSensor(2);
            if (magnetic != null) {
                mgr.registerListener(listener, magnetic, 0);
            }
            android.hardware.Sensor gyro = mgr.getDefaultSensor(4);
            if (gyro != null) {
                mgr.registerListener(listener, gyro, 0);
            }
            android.hardware.Sensor orientation = mgr.getDefaultSensor(3);
            if (orientation != null) {
                mgr.registerListener(listener, orientation, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any Throwable is turned into CollectorError's text instead of propagating into the callback.
     */
    public String buildReport(Context context) {
        JSONObject report = new JSONObject();
        try {
            long elapsedSinceInit = System.currentTimeMillis() - FMAgent.mStartInitTime;
            // 86400000 ms is one day. For example, 20 days since init exceeds 15, so the agent is
            // re-initialised and the method sleeps 2.5 s before building. Between 1 and 14 days,
            // re-initialisation happens after building, at the Base64 step. Exactly 15 days, or
            // less than one, triggers neither.
            int daysSinceInit = (int) (elapsedSinceInit / 86400000);
            if (daysSinceInit > 15 && context != null) {
                FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                Thread.sleep(2500L);
            }

            report.put(DeviceProfileCollector.decryptString("", 1), Keys.keyCode);
            report.put(DeviceProfileCollector.decryptString("", 66), Keys.version);
            report.put(DeviceProfileCollector.decryptString("", 87), DeviceInfo.getInfo(context));
            report.put(DeviceProfileCollector.decryptString("", 92), this.profileElapsed);
            report.put(DeviceProfileCollector.decryptString("", 107), elapsedSinceInit);

            // A fresh report is built when profileFailed is set or nothing is cached. Otherwise
            // the cached server reply is returned.
            if (this.profileFailed || this.cachedResult == null || "".equals(this.cachedResult)) {
                String keyString;
                if (!this.profileSucceeded) {
                    keyString = this.profileConfig.buildFallbackData(NetworkConfig.minLevel);
                    JSONObject jsonToken = new JSONObject();
                    String errorCode = CollectorError.getErrorCode();
                    String errorMsg = CollectorError.getErrorMsg();
                    String codeHmStr;
                    try {
                        // If the native call throws, the code string becomes a fixed prefix
                        // followed by the exception message, so the report still carries the error
                        // code.
                        codeHmStr = HelperJNI.err0r(errorCode, errorMsg);
                    } catch (Throwable e) {
                        codeHmStr = DeviceProfileCollector.decryptString("", 26) + e.getMessage();
                    }
                    jsonToken.put(DeviceProfileCollector.decryptString("", 48), errorCode);
                    jsonToken.put(DeviceProfileCollector.decryptString("", 73), codeHmStr);
                    report.put(DeviceProfileCollector.decryptString("", 121), jsonToken);
                    report.put(DeviceProfileCollector.decryptString("", 69), keyString);
                    // The final text comes from BoxUtil.limitBox applied to the whole report at
                    // the configured log level, not from the fallback data alone.
                    keyString = BoxUtil.limitBox(report, NetworkConfig.minLevel);
                } else {
                    report.put(DeviceProfileCollector.decryptString("", 34), this.deviceToken);
                    keyString = report.toString();
                }
                // Flag 2 is Base64.NO_WRAP, so the encoded result contains no line breaks.
                String dto = Base64.encodeToString(keyString.getBytes(DeviceProfileCollector.decryptString("", 102)), 2);
                if (daysSinceInit >= 1 && daysSinceInit < 15 && context != null) {
                    FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                }
                LogUtil.info(DeviceProfileCollector.decryptString("", 77));
                return dto;
            }
            // Reached only when profileFailed is false and cachedResult is non-empty, which
            // happens after the second reply branch in collect.
            return this.cachedResult;
        } catch (Throwable t) {
            return CollectorError.catchErr(t).toString();
        }
    }

    /**
     * Decodes a hex string and undoes the chained XOR applied to its bytes.
     */
    public static String decryptString(String hex, int xor) {
        try {
            // Each output byte takes two hex characters. The high nibble is the index of the first
            // character in the lookup alphabet and the low nibble is the index of the second.
            byte[] result = new byte[hex.length() / 2];
            char[] chars = hex.toCharArray();
            String hexChars = "";
            for (int i = 0; i < result.length; i++) {
                result[i] = (byte) ((hexChars.indexOf(chars[i * 2]) << 4) | hexChars.indexOf(chars[(i * 2) + 1]));
            }
            // The key byte comes from the second argument. For example, 89 (0x59) XOR 0x77 gives
            // 0x2E.
            byte xorByte = (byte) (xor ^ 0x77);
            // The first byte is unmasked with the constant 0x6e alone.
            result[0] = (byte) (result[0] ^ 0x6e);
            byte prev = result[0];
            for (int i = 1; i < result.length; i++) {
                byte original = result[i];
                // Each later byte is XORed with the key byte and with the previous byte before it
                // was decoded. That is why original is saved before the overwrite.
                result[i] = (byte) (result[i] ^ prev ^ xorByte);
                prev = original;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
