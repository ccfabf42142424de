/*
 * Plays a notification sound with MediaPlayer on the media stream, raises the media volume for the
 * playback and restores it afterwards. Playback and stop outcomes are reported to monitoring and
 * tracking. All player and volume state lives in static fields behind one lazily created instance.
 * playNotificationSound releases any earlier player and prepares a new one asynchronously.
 * onPrepared starts it and raises the volume, and onCompletion releases it, restores the volume
 * and logs a tracking event. Because onError returns false, MediaPlayer also calls the completion
 * path after an error.
 */
package com.dalveren.app.pushnotification.notificationui.group;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent;
import com.dalveren.app.tracking.trackingv3.model.UserActionV3;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;

public class NotificationSoundRing {

    public static final String TAG = "Notification-NotificationSoundRing";

    public static MediaPlayer mediaPlayer;
    /**
     * Media volume read just before the raise. It is the restore target and the tracked
     * before-value.
     */
    public static int originalMediaVolume;
    public static int maxVolume;
    /**
     * Media volume read right after the raise. releasePlayer restores the volume only while the
     * stream still equals this value, so a change the user makes during playback is kept.
     */
    public static int ringVolume;
    /**
     * Half of maxVolume, truncated: a maximum of 15 gives 7. Any media volume below it is raised
     * to the maximum.
     */
    public static int targetVolume;

    /**
     * Runs once, through SingletonHolder. If reading AudioManager fails, the error is logged and
     * the fields stay 0, so a targetVolume of 0 makes the raise a no-op.
     */
    public NotificationSoundRing() {
        try {
            AudioManager audioManager = (AudioManager) ShopeeApplication.get().getSystemService(Context.AUDIO_SERVICE);
            originalMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            maxVolume = streamMaxVolume;
            targetVolume = (int) (streamMaxVolume * 0.5);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    /**
     * The holder delays construction until the class is first used, and JVM class initialization
     * creates INSTANCE only once.
     */
    public static class SingletonHolder {

        public static final NotificationSoundRing INSTANCE = new NotificationSoundRing();

        public static NotificationSoundRing getInstance() {
            return INSTANCE;
        }
    }

    public static NotificationSoundRing getInstance() {
        return SingletonHolder.getInstance();
    }

    private void onPrepared(MediaPlayer player) {
        player.start();
        LogUtil.info(TAG, "Play notificationSound start");
        saveAndRaiseVolume();
    }

    private void onCompletion(MediaPlayer player) {
        LogUtil.info(TAG, "Media play complete");
        // Completion also fires after an error, so this path releases the player and logs tracking
        // in both cases.
        releasePlayer();
        trackVolumeChange();
    }

    private boolean onError(MediaPlayer player, int what, int extra) {
        LogUtil.error(TAG, "Media play error: error code %d, extra %d", Integer.valueOf(what), Integer.valueOf(extra));
        reportPlayError(false);
        ShopeeApplication.get().getComponent().fabricClient().logException(new Exception("Media play error, error code:" + what + ",extra:" + extra));
        // Returning false lets MediaPlayer call the completion listener next, and that listener
        // releases the player.
        return false;
    }

    public final void saveAndRaiseVolume() {
        try {
            AudioManager audioManager = (AudioManager) ShopeeApplication.get().getSystemService(Context.AUDIO_SERVICE);
            LogUtil.infoFormatted(TAG, "maxVolume: %d", Integer.valueOf(maxVolume));
            originalMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Example: with a maximum of 15 the target is 7. A current volume of 5 is raised to
            // 15, while 7 or more is left as is.
            if (originalMediaVolume < targetVolume) {
                setMediaVolume(maxVolume);
            }
            // Read after the change so that releasePlayer can tell whether the volume has been
            // touched since.
            ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    // Steps the volume towards the requested level until it is reached or a step no longer changes it.
    public final void setMediaVolume(int requestedVolume) {
        // When setStreamVolume does not land on the request, the loops below step one unit at a
        // time. FLAG_PLAY_SOUND makes each step play the feedback sound.
        AudioManager am = (AudioManager) ShopeeApplication.get().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, requestedVolume, AudioManager.FLAG_PLAY_SOUND);
        int newVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtil.infoFormatted(TAG, "NotificationSound volume set: %d", newVolume);
        if (newVolume < requestedVolume) {
            int initialVolume = newVolume;
            // Example: a request of 15 with a first reading of 10 steps up to 11, 12 and so on. It
            // stops at 15, or as soon as a raise leaves the reading unchanged.
            do {
                initialVolume = newVolume;
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                newVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            } while (initialVolume != newVolume && newVolume < requestedVolume);
        } else if (newVolume > requestedVolume) {
            int initialVolume = newVolume;
            do {
                initialVolume = newVolume;
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                newVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            } while (initialVolume != newVolume && newVolume > requestedVolume);
        }
        LogUtil.infoFormatted(TAG, "NotificationSound volume adjust: %d", newVolume);
    }

    public Uri getNotificationSound(Notification notification) {
        Uri soundUri = notification.sound;
        // If the notification has no sound of its own on API 26 or later, its channel's sound is
        // used. A failed channel lookup is logged and the result stays null.
        if (soundUri == null && Build.VERSION.SDK_INT >= 26) {
            try {
                NotificationChannel notificationChannel = ((NotificationManager) ShopeeApplication.get()
                        .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId());
                if (notificationChannel != null) {
                    soundUri = notificationChannel.getSound();
                }
            } catch (Throwable throwable) {
                LogUtil.logException(TAG, throwable);
            }
        }
        LogUtil.infoFormatted(TAG, "GetNotificationSound: soundUri %s", soundUri);
        return soundUri;
    }

    /**
     * Reads the notification stream, not the media stream, and returns -1 if AudioManager fails.
     */
    public final int getSystemVolume() {
        try {
            AudioManager mAudioManager = (AudioManager) ShopeeApplication.get().getSystemService(Context.AUDIO_SERVICE);
            return mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        } catch (Exception e) {
            LogUtil.error(TAG, "getSystemVolume:" + e);
            return -1;
        }
    }

    /**
     * Returns false when there is no player or when the isPlaying call throws.
     */
    public boolean isPlaying() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                return player.isPlaying();
            } catch (Throwable th) {
                LogUtil.logException(TAG, th);
            }
        }
        return false;
    }

    public void playNotificationSound(Uri soundUri) {
        if (soundUri == null) {
            return;
        }
        LogUtil.infoFormatted(TAG, "playNotificationSound: soundUri %s", soundUri);
        try {
            // Releasing first stops any sound still playing. This also reports a stop and may
            // restore the volume from the earlier playback.
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            mediaPlayer.setDataSource(ShopeeApplication.get(), soundUri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener((MediaPlayer player) -> {
                onPrepared(player);
            });
            mediaPlayer.setOnCompletionListener((MediaPlayer player) -> {
                onCompletion(player);
            });
            mediaPlayer.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
                return onError(player, what, extra);
            });
        } catch (Exception e) {
            // Setup failures release the player directly instead of through releasePlayer, so no
            // stop is reported and no volume restore runs.
            LogUtil.logException(TAG, e);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            reportPlayError(false);
            ShopeeApplication.get().getComponent().fabricClient().logException(e);
        }
    }

    /**
     * A successful stop is reported as soon as the player is released, before the volume check. If
     * the restore then throws, a failed stop is reported as well, so both results are sent.
     */
    public void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                LogUtil.info(TAG, "Media player release");
                mediaPlayer.release();
                mediaPlayer = null;
                reportStopResult(true);
                AudioManager am = (AudioManager) ShopeeApplication.getApplication().getSystemService(Context.AUDIO_SERVICE);
                int currVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Example: original 5 raised to 15 gives a ringVolume of 15. If the user moved the
                // volume to 12 during playback, 12 is kept; otherwise it returns to 5.
                if (currVolume == ringVolume) {
                    setMediaVolume(originalMediaVolume);
                }
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            reportStopResult(false);
        }
    }

    /**
     * Logs one UserActionV3 event with the store and merchant ids from IApp and the notification
     * and media volumes. channel_id is always 0.
     */
    public final void trackVolumeChange() {
        JsonObject json = new JsonObject();
        json.addProperty("store_id", ARouter.getInstance().navigation(IApp.class).getStoreId());
        json.addProperty("merchant_id", ARouter.getInstance().navigation(IApp.class).getMerchantId());
        json.addProperty("system_volume", getSystemVolume());
        json.addProperty("media_volume_before", originalMediaVolume);
        // Reports the media volume read after the raise step as the after-value.
        json.addProperty("media_volume_after", ringVolume);
        json.addProperty("channel_id", 0);
        UserActionV3.create(new TrackingEvent(Info.InfoBuilder.builder().withOperation("action_overwrite_media_volume").withPageType("partner_app_pn_dummy").withPageSection("push_notification").withData(json).build())).log();
    }

    /**
     * Error code 0 for true and 3 for false, sent through reportAbnormalImmediately, while stop
     * results use reportAbnormal. The shown callers pass only false.
     */
    public final void reportPlayError(boolean result) {
        ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormalImmediately(new AbnormalData.Builder("NOTIFICATION", "LONG_RINGTONE_PLAY", "RUNTIME", "FATAL").errorCode(result ? 0 : 3).build());
    }

    /**
     * Error code 0 for a successful stop and 1 for a failed one.
     */
    public final void reportStopResult(boolean result) {
        ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormal(new AbnormalData.Builder("NOTIFICATION", "LONG_RINGTONE_STOP", "RUNTIME", "FATAL").errorCode(result ? 0 : 1).build());
    }
}
