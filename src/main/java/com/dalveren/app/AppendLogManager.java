/*
 * Builds per-tag diagnostic text. Callers append lines under a tag in one shared in-memory map.
 * getLogByTag then puts device fields from the tracking metadata in front of that tag's text,
 * followed by ringer and stream-volume readings and an MD5 of the long-ringtone sound URI. Each
 * audio helper catches its own failure and falls back to a default: true for the two mode checks
 * and -1 for volumes. The sound and MD5 sections swallow errors and return partial or empty text
 * instead.
 */
package com.dalveren.app;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.ixtefen.android.appkit.logging.AppLogger;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.helper.HashUtil;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneUtil;
import com.dalveren.log.LogUtil;
import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.bimodel.TrackingMeta;
import com.dalveren.shopeetracker.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class AppendLogManager {

    /**
     * Created lazily by getInstance; volatile so a thread that reads it as non-null also sees a
     * fully constructed object.
     */
    public static volatile AppendLogManager instance;

    /**
     * Maps a tag to its accumulated text. A tag that was never appended or reset reads as null
     * here, and getLogByTag then ends with the word null.
     */
    public Map<String, String> logMap = new HashMap<>();

    public static boolean isRingtoneEnabled(Context context) {
        // Starts true, so any exception (a null AudioManager, for instance) reports the ringer as
        // enabled; only RINGER_MODE_NORMAL counts, and silent or vibrate mode gives false.
        boolean ringtoneEnabled = true;
        try {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            ringtoneEnabled = manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        } catch (Exception e) {
            AppLogger.d(e);
        }
        return ringtoneEnabled;
    }

    public static String getDeviceInfo() {
        TrackingMeta meta = ShopeeTracker.getInstance().getTrackingMeta();
        // Pairs are key:value joined by tabs, with no tab before deviceid and a newline at the
        // end; nothing here catches exceptions, so a failure reaches the caller of getLogByTag.
        String deviceId = "deviceid:" + meta.finger_print;
        String country = "\tcountry:" + meta.locale;
        String netType = "\tnetworkType:" + NetworkUtils.getNetWorkStatus(ShopeeApplication.get());
        String app_version = "\tappVersion:" + meta.app_version;
        String app_id = "\tappId:" + meta.appId;
        return deviceId + country + netType + app_version + app_id + "\n";
    }

    /**
     * Contributes nothing to the text built by getLogByTag.
     */
    public static String getEmptyLogSection() {
        return "";
    }

    public static AppendLogManager getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AppendLogManager.class) {
                if (instance == null) {
                    instance = new AppendLogManager();
                }
            }
        }
        return instance;
    }

    public static String getSoundInfo() {
        StringBuilder temp = new StringBuilder("");
        try {
            temp.append(" normal ringtone is enable:" + AppendLogManager.isRingtoneEnabled(ShopeeApplication.get()));
            // isStreamMute needs API 23, so older devices get no notification-stream entry at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                temp.append(" notification stream is silent:" + (AppendLogManager.isNotificationStreamSilent(ShopeeApplication.get())));
            }
            // Every entry starts with a space; a failure midway keeps the entries already
            // appended, so the result may hold ringer and mute text without any volumes.
            temp.append(" sound music:" + AppendLogManager.getStreamVolume(ShopeeApplication.get(), AudioManager.STREAM_MUSIC));
            temp.append(" sound alarm:" + AppendLogManager.getStreamVolume(ShopeeApplication.get(), AudioManager.STREAM_ALARM));
            temp.append(" sound ring:" + AppendLogManager.getStreamVolume(ShopeeApplication.get(), AudioManager.STREAM_RING));
            temp.append(" sound notification:" + AppendLogManager.getStreamVolume(ShopeeApplication.get(), AudioManager.STREAM_NOTIFICATION));
        } catch (Exception ignore) {

        }
        return temp.toString();
    }

    public static String getMd5Info() {
        StringBuilder temp = new StringBuilder("");
        try {
            // Any failure, including in getSoundUri, yields an empty string instead of an md5
            // entry.
            temp.append(" md5:" + HashUtil.md5OfUri(ShopeeApplication.get(), LongRingtoneUtil.getSoundUri(ShopeeApplication.get())));
        } catch (Exception ignore) {
        }
        return temp.toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isNotificationStreamSilent(Context context) {
        // Defaults to true, so a failed read reports the notification stream as muted.
        boolean notificationStreamSilent = true;
        try {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            notificationStreamSilent = manager.isStreamMute(AudioManager.STREAM_NOTIFICATION);
        } catch (Exception e) {
            AppLogger.d(e);
        }
        return notificationStreamSilent;
    }

    public static int getStreamVolume(Context context, int streamType) {
        // -1 marks a failed read, keeping it distinct from a real volume of 0.
        int streamVolume = -1;
        try {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            streamVolume = manager.getStreamVolume(streamType);
        } catch (Exception e) {
            AppLogger.d(e);
        }
        return streamVolume;
    }

    public AppendLogManager append(String tag, String log) {
        String mapLog = logMap.get(tag);
        // Missing or empty text still gets a leading newline: appending a then b stores newline,
        // a, newline, b; after resetTag the next append starts over with newline plus the line.
        if (!TextUtils.isEmpty(mapLog)) {
            log = mapLog + "\n" + log;
        } else {
            log = "" + "\n" + log;
        }
        logMap.put(tag, log);
        return this;
    }

    public AppendLogManager resetTag(String tag) {
        // Stores an empty string rather than removing the key, so getLogByTag ends with nothing
        // instead of null and the next append restarts the text.
        logMap.put(tag, "");
        return this;
    }

    public String getLogByTag(String tag) {
        // The order is the device line, sound entries, md5 entry, then the tag's text, whose
        // leading newline starts it on a fresh line.
        String temp = getDeviceInfo() + getEmptyLogSection() + getSoundInfo()+ getMd5Info() + logMap.get(tag);
        LogUtil.infoFormatted("AppendLogManager", "getLogByTag: %s , temp : %s", tag, temp);
        // new Throwable() only captures the current call stack for this log line; it is never
        // thrown.
        LogUtil.infoFormatted("AppendLogManager", "Log.getStackTraceString(new Throwable()): %s", Log.getStackTraceString(new Throwable()));
        if(TextUtils.isEmpty(temp)){
            temp = "";
        }
        return temp;
    }
}
