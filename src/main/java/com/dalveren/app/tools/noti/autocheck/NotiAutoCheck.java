/*
 * Detects notification problems and builds a view that guides the user to fix them.
 * startAutoDetect clears the earlier results and fetches push-option items from the server. Once
 * the request finishes, it runs four checks in order: notifications enabled, the channel toggle,
 * the sound toggles and the stream volume. Each failing check adds a strategy. The first strategy
 * added becomes notiStrategy, whose view goes to the callback, and the types of all of them go
 * into strategyIds for an impression report. When every check passes, the callback gets null.
 */
package com.dalveren.app.tools.noti.autocheck;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.net.NetItem;
import com.dalveren.app.net.NetItemList;
import com.dalveren.app.net.NetResponse;
import com.dalveren.app.net.listener.NetListener;
import com.dalveren.app.service.PnOptionsManager;
import com.dalveren.app.tools.noti.autocheck.strategy.ChannelSettingStrategy;
import com.dalveren.app.tools.noti.autocheck.strategy.NotiStrategy;
import com.dalveren.app.tools.noti.autocheck.strategy.ToggleTextStrategy;
import com.dalveren.app.tools.noti.autocheck.strategy.VolumeReminderStrategy;
import com.dalveren.app.tools.noti.strategy.OChannelToggleStrategy;
import com.dalveren.app.tools.noti.strategy.SoundSettingsStrategy;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.util.datapoint.notification.NotificationSoundStatus;
import com.dalveren.core.noti.INotiAutoDetect;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * auto check and guide users to solve noti problems
 */
@Route(path = "/noti/NotiAutoDetect")
public class NotiAutoCheck implements INotiAutoDetect {

    /**
     * Sends the push-option request; its listener fills notiItems.
     */
    public final PnOptionsManager pendingRequest = new PnOptionsManager();
    /**
     * Items flattened from every item list of the first data entry. Null until a valid response
     * arrives, and reset to null at the start of every detection run.
     */
    public List<NetItem> notiItems;
    /**
     * The first strategy added in a run; its view is the one shown.
     */
    public NotiStrategy notiStrategy;
    /**
     * The type of every strategy added in a run, in order, with duplicates kept.
     */
    public List<Integer> strategyIds = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    private List<NetItem> setNotiItems(List<NetItem> notiItems) {
        this.notiItems = notiItems;
        return notiItems;
    }

    /**
     * True only when the response has a non-null first data entry holding at least one item list;
     * otherwise onReallySuccess stores nothing.
     */
    public final boolean isResponseValid(NetResponse response) {
        return response != null
                && response.getData() != null
                && response.getData().size() >= 1
                && response.getData().get(0) != null
                && response.getData().get(0).getItemLists() != null
                && response.getData().get(0).getItemLists().size() >= 1;
    }

    private List<NetItem> getNotiItems() {
        return notiItems;
    }

    /**
     * Answers from the first item with a matching id. A missing item or a null list counts as
     * disabled, so it leads to a sound reminder.
     */
    public final boolean isItemEnabled(long id) {
        if (notiItems == null) {
            return false;
        }

        for (NetItem item : notiItems) {
            if (id == item.getId()) {
                return item.isEnabled();
            }
        }
        return false;
    }

    public final void addStrategy(@NonNull NotiStrategy notiStrategy) {
        // Only the first strategy is kept for display; later ones are recorded by type alone,
        // narrowed to int.
        if (this.notiStrategy == null) {
            this.notiStrategy = notiStrategy;
        }
        strategyIds.add((int) notiStrategy.getType());
    }

    public final void addDataPointStrategy() {
        if (!NotificationSoundStatus.isNotificationEnabled()) {
            // Both this method and addNotiSettingStrategy can add a ChannelSettingStrategy, so its
            // type may appear twice in strategyIds.
            addStrategy(new ChannelSettingStrategy());
        }
    }

    public final void addSoundStrategy() {
        // Without items, for example after a failed request, the whole sound check is skipped,
        // including the local preference checks.
        if (notiItems == null) {
            return;
        }
        // Collects a code for each disabled setting. For example, server item 65 disabled plus the
        // long ringtone off gives [1, 7].
        ArrayList<Integer> soundTypes = new ArrayList<>();
        SoundPrefStore sound = ShopeeApplication.get().getComponent().notificationSoundUserStore();
        if (!isItemEnabled(65L)) {
            soundTypes.add(1);
        }
        if (!sound.isNotificationSoundEnabled()) {
            soundTypes.add(2);
        }
        if (!isItemEnabled(30L)) {
            soundTypes.add(3);
        }
        if (!sound.isIncomingOrderSoundEnabled()) {
            soundTypes.add(4);
        }
        if (!sound.isNewOrderLongRingtoneEnabled()) {
            soundTypes.add(7);
        }

        if (soundTypes.size() != 0) {
            addStrategy(new VolumeReminderStrategy(soundTypes));
        }

    }

    public final void addVolumeStrategy(@NonNull Context context) {
        int max, current;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Which stream is measured depends on whether group notification sound is on, and
        // ToggleTextStrategy receives the opposite flag.
        boolean groupNotificationEnabled = new SoundSettingsStrategy().isGroupNotificationEnabled();
        if (groupNotificationEnabled) {
            //if group notification sound enabled, we check notification volume
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
            current = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        } else {
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // The threshold is 75% of the maximum. With max 15, the limit is 11.25, so a volume of 11
        // adds the reminder and 12 does not.
        if (current < max * 0.75) {
            addStrategy(new ToggleTextStrategy(!groupNotificationEnabled));
        }
    }

    public final void addNotiSettingStrategy() {
        if (!new OChannelToggleStrategy().isChannelToggleEnabled()) {
            addStrategy(new ChannelSettingStrategy());
        }
    }

    public final void reportShownStrategies(Context context) {
        // Only a BaseActivity exposes the tracker, so other contexts skip the report.
        if (!(context instanceof BaseActivity) || strategyIds == null || strategyIds.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Joins the types with commas, so [3, 5] becomes "3,5".
        for (int i = 0; i < strategyIds.size(); i++) {
            sb.append(strategyIds.get(i));
            if (i != strategyIds.size() - 1) {
                sb.append(",");
            }
        }

        List<JsonObject> attr = new ArrayList<>();
        JsonObject jo = new JsonObject();
        // notiStrategy is non-null here, because a non-empty strategyIds means addStrategy ran in
        // this run after startAutoDetect nulled the field.
        jo.addProperty("item_shown_id", notiStrategy.getType());
        attr.add(jo);
        jo = new JsonObject();
        jo.addProperty("item_ids", sb.toString());
        attr.add(jo);
        BaseActivity activity = (BaseActivity) context;
        activity.getBiTrackerV3().trackImpressions(Info.InfoBuilder.Companion.builder().withPageType("partner_app_noti_setting").withPageSection("volume_reminder"), attr);
    }

    private void checkAndReport(Context context, Callback callback) {
        if (context == null) {
            LogUtil.error("NotiAutoDetect", "getPnOption over context is null.");
            return;
        }

        // strategyIds is cleared here, while notiStrategy was cleared in startAutoDetect. The
        // order of the four calls below decides which strategy is shown.
        strategyIds.clear();
        addDataPointStrategy();
        addNotiSettingStrategy();
        addSoundStrategy();
        addVolumeStrategy(context);

        // When no check failed, the callback still runs, with null.
        if (notiStrategy == null) {
            callback.onDetected(null);
        } else {
            reportShownStrategies(context);
            callback.onDetected(notiStrategy.createView(context));
        }
    }

    public interface FinishCallback {
        void onFinish();
    }

    /**
     * finishCallback runs from onRequestFinished. onReallyError stores nothing, so a failed request leaves
     * notiItems null.
     */
    public final void fetchNotiItems(FinishCallback finishCallback) {
        pendingRequest.getPnOption(new NetListener<NetResponse>() {
            @Override
            public void onRequestFinished() {
                finishCallback.onFinish();
            }

            @Override
            public void onReallySuccess(@NonNull NetResponse resp) {
                // An invalid response leaves notiItems null, as startAutoDetect set it, so the
                // later sound check is skipped.
                if (isResponseValid(resp)) {
                    setNotiItems(new ArrayList<>());

                    for (NetItemList list : resp.getData().get(0).getItemLists()) {
                        getNotiItems().addAll(list.getItems());
                    }
                }
            }

            @Override
            public void onReallyError(int i, String s) {
                // NetListener's error path does not finish the request itself.
                onRequestFinished();
            }
        });
    }

    @Override
    public void startAutoDetect(Context context, Callback callback) {
        if (context == null || callback == null) {
            return;
        }
        // Drops the previous run's items and strategy so the checks can't see stale results.
        notiItems = null;
        notiStrategy = null;
        // The checks run only after the request finishes, so they work on whatever items it
        // stored.
        fetchNotiItems(() -> checkAndReport(context, callback));
    }
}
