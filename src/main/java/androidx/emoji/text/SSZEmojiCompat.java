/*
 * Sets up EmojiCompat once per process with the fallback config. It picks a download URL from an
 * environment name and a cache directory under the app's files directory. If building that config
 * throws, EmojiCompat is still initialized, using EmptyEmojiCompatConfig. Both configs report load
 * failures through the sampled errorLog.
 */
package androidx.emoji.text;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.provider.FontRequest;

import com.dalveren.sz.log.LogUtils;
import com.dalveren.sz.szemoji.EmojiCertificates;
import com.dalveren.sz.szemoji.utils.EmojiUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SSZEmojiCompat {
    /**
     * Starts true and is flipped once by compareAndSet. Only the first initEmojiCompat call across
     * all threads does any work. Later calls do nothing, even if the first load failed.
     */
    private static final AtomicBoolean EMOJI_INIT = new AtomicBoolean(true);
    public static final String FONT_NAME = "NotoColorEmojiCompat.ttf";
    private static final String PATH = "/emoji/livestream/download/";
    private static final String BASE_URL = "https://cdn.example";
    /**
     * Order matters here: the last entry is the default for any unrecognized environment.
     */
    private static final String[] ENV_ATTR = {"test", "uat", "live"};
    public static final String TAG = "SSZEmojiCompat";

    /**
     * Sends a reportable log only when the current millisecond time is divisible by interval and
     * canReport agrees. For example, interval 100 passes on about one call in 100. An interval of
     * zero throws ArithmeticException from the remainder.
     */
    public static void errorLog(Context context, @NonNull Throwable throwable, @NonNull String message, int interval) {
        if (System.currentTimeMillis() % interval == 0L && EmojiUtils.canReport(context)) {
            LogUtils.error(throwable, message, false, true);
        } else {
            LogUtils.error(throwable, message, false, false);
        }

    }

    /**
     * Returns <filesDir>/SSZEmoji. This single directory is both read for the cached font and
     * written by the download.
     */
    public static String buildDownloadDir(Context context) {
        File filesDir = context.getFilesDir();
        return new File(filesDir, "SSZEmoji").getAbsolutePath();
    }

    /**
     * For example, env "uat" gives BASE_URL + "/emoji/livestream/download/uat/" + FONT_NAME, since
     * File.separator is "/" on Android.
     */
    private static String buildDownloadUrl(String env) {
        return BASE_URL + PATH + env + File.separator + FONT_NAME;
    }

    /**
     * An exact, case-sensitive match returns that entry. Null, empty or unknown values such as
     * "UAT" fall back to "live".
     */
    private static String getEnv(String env) {
        for (String e : ENV_ATTR) {
            if (TextUtils.equals(e, env)) {
                return e;
            }
        }
        return ENV_ATTR[ENV_ATTR.length - 1];
    }

    public static void initEmojiCompat(Context context, String env) {
        if (EMOJI_INIT.compareAndSet(true, false)) {
            try {
                // Asks the Google Play services font provider for the Noto Color Emoji Compat
                // font, checked against the bundled certificates.
                FontRequest fontRequest = new FontRequest(
                        "com.google.android.gms.fonts",
                        "com.google.android.gms",
                        "Noto Color Emoji Compat",
                        EmojiCertificates.CERTIFICATES);
                CustomEmojiCompatConfig config = new CustomEmojiCompatConfig(
                        context.getApplicationContext(),
                        new FontRequestEmojiCompatConfig(context.getApplicationContext(), fontRequest),
                        BASE_URL, buildDownloadUrl(getEnv(env)),
                        buildDownloadDir(context));
                config.setReplaceAll(true)
                        .registerInitCallback(new EmojiCompat.InitCallback() {
                            @Override
                            public void onInitialized() {
                                LogUtils.info("custom emoji onInitialized");
                            }

                            @Override
                            public void onFailed(@Nullable Throwable throwable) {
                                // The wrapper copies the message and cause of the original
                                // throwable, not the throwable itself. The 100 interval samples
                                // reporting.
                                if (throwable != null) {
                                    SSZEmojiCompat.errorLog(context, new Exception("Emoji load failed: " + throwable.getMessage(), throwable.getCause()), "Emoji load failed", 100);
                                }
                            }
                        });
                EmojiCompat.init(config);
            } catch (Throwable e) {
                // Reached only if building the real config throws. EmojiCompat still gets a
                // config, so the guard flag is never left consumed without an init call.
                EmojiCompat.init(new EmptyEmojiCompatConfig()
                        .setReplaceAll(true)
                        .registerInitCallback(new EmojiCompat.InitCallback() {
                            @Override
                            public void onFailed(@Nullable Throwable throwable) {
                                if (throwable != null) {
                                    SSZEmojiCompat.errorLog(context, new Exception("Emoji load failed: " + throwable.getMessage(), throwable.getCause()), "Emoji load failed", 100);
                                }
                            }

                            @Override
                            public void onInitialized() {
                                LogUtils.info("empty emoji onInitialized");
                            }
                        }));
            }
        }


    }
}
