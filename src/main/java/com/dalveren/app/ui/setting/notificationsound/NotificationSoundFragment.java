package com.dalveren.app.ui.setting.notificationsound;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.dalveren.app.R;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;
import com.dalveren.app.util.ComponentProvider;

/**
 * Content of the notification sounds screen: a switch for playing a sound with notifications,
 * kept in SoundPrefStore.
 */
public class NotificationSoundFragment extends LinearLayout {

    public PageTracker tracker;
    public SoundPrefStore store;
    public final SettingCellView soundCell;

    public NotificationSoundFragment(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ((ComponentProvider<SettingComponent>) context).getComponent().injectNotificationSoundsContent(this);
        soundCell = SettingTwoLineItemView_.build(context);
        soundCell.setTextPrimary(context.getString(R.string.notification_sound_enabled_title));
        soundCell.setTextSecondary(context.getString(R.string.notification_sound_enabled_subtitle));
        soundCell.setCheckable(true);
        soundCell.setChecked(store.isNotificationSoundEnabled());
        soundCell.setOnClickListener(v -> onSoundToggled(soundCell.isChecked()));
        addView(soundCell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void onSoundToggled(boolean enabled) {
        store.setNotificationSoundEnabled(enabled);
        JsonObject data = new JsonObject();
        data.addProperty("is_on", enabled);
        tracker.trackSimpleClick("notification_sound_toggle", data);
    }
}
