/*
 * Turns incoming NotificationData into system notifications, and keeps a copy of the shown list in
 * multi-process shared preferences so that other processes read the same state. From Android N on,
 * each item is passed to the group manager. On older versions, the stored list is searched for
 * entries with the same id, and a stacked or single notification is built on a serial background
 * queue. The built notification is handed to a one-second batcher, which shows only the newest
 * pending notification. Long-ringtone food notifications are also recorded in a separate store
 * with their arrival time.
 */
package com.dalveren.app.pushnotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ixtefen.android.appkit.thread.ThreadManager;
import com.dalveren.app.AppendLogManager;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.NotificationListStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStoreData;
import com.dalveren.app.pushnotification.notificationui.group.GroupNotification;
import com.dalveren.app.pushnotification.notificationui.group.GroupNotificationManager;
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundRing;
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil;
import com.dalveren.app.pushnotification.notificationui.single.SingleNotificationBuilder;
import com.dalveren.app.pushnotification.notificationui.stacked.StackedNotification;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

import org.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Created once per context; the constructor builds the stores, the system manager and the group
 * manager that the show paths rely on.
 */
public class NotificationController {

    public final Context context;
    public final NotificationManager notificationManager;
    public final LongRingtoneNotificationStore longRingtoneStore;
    /**
     * Non-final because readStoredNotifications replaces it on every read.
     */
    public NotificationListStore notificationListStore;
    public GroupNotificationManager groupNotifier;
    /**
     * In-memory mirror of the stored list; copy-on-write so that cancelAll can iterate while the
     * background build or other callers add items.
     */
    public final List<NotificationData> notificationList = new CopyOnWriteArrayList<>();
    /**
     * The default factory just wraps the data in the three builders; the field is public and
     * non-final, and showNotification returns early if it is null.
     */
    public NotificationUiFactory notificationFactory = new NotificationUiFactory() {
        @Override
        public SingleNotificationBuilder createSingleNotification(NotificationData data) {
            return new SingleNotificationBuilder(data);
        }

        @Override
        @RequiresApi(Build.VERSION_CODES.N)
        public GroupNotification createGroupNotification(List<NotificationData> data) {
            return new GroupNotification(data);
        }

        @Override
        public StackedNotification createStackedNotification(NotificationData currentNotificationData, List<NotificationData> storeNotifitionMatchId) {
            // The stacked builder receives the same-id entries and, as the count, their number;
            // for two earlier entries with id 5 the count is 2.
            return new StackedNotification(currentNotificationData,storeNotifitionMatchId,storeNotifitionMatchId.size());
        }
    };

    public final NotificationListStore createNotificationStore() {
        return new NotificationListStore(ShopeeApplication.get().getSharedPreferences("notification_list", Context.MODE_MULTI_PROCESS));
    }


    /**
     * Field initializers, including notificationFactory and batchNotifier, run before this body,
     * so the group manager receives a non-null factory.
     */
    public NotificationController(Context context) {
        this.context = context;
        notificationListStore = createNotificationStore();
        longRingtoneStore = ShopeeApplication.get().getComponent().longRingtoneNotificationStore();

        // The literal equals the platform's Context.NOTIFICATION_SERVICE key.
        notificationManager = ((NotificationManager) context.getSystemService("notification"));
        groupNotifier = new GroupNotificationManager(context, notificationFactory, notificationManager, longRingtoneStore);

        // Channels are set up at construction so that later posts have them available.
        NotificationChannelManager.initNotificationChannels(context, notificationManager);
    }


    /**
     * Runs on the serial background queue; noStacked is true when no stored entry shares the id,
     * which forces a single notification even for stackable data.
     */
    private void buildAndNotify(boolean noStacked, NotificationData currentNotificationData, List<NotificationData> storeNotifitionMatchId) {
        Notification notification;
        if (!noStacked && currentNotificationData.isStacked()) {
            AppendLogManager.getInstance().append("foody_noti", "stacked notification");
            LogUtil.info("Notification-NotificationController", "stacked notification");
            notification = notificationFactory.createStackedNotification(currentNotificationData, storeNotifitionMatchId).build(context);
            applyAlertStyle(notification);
        }else{
            AppendLogManager.getInstance().append("foody_noti", "no stack notification");
            LogUtil.info("Notification-NotificationController", "no stack notification");
            notification = notificationFactory.createSingleNotification(currentNotificationData).build(context);
            applyAlertStyle(notification);
        }
        // Stored in extras so that the batcher, which only sees the Notification, can later tell
        // whether it came from food data.
        notification.extras.putBoolean("is_shopee_food", NotificationParser.isShopeeFoodNotificationData(currentNotificationData));
        // Not shown at once: the batcher waits one second and replaces any pending notification
        // with the same id.
        batchNotifier.postNotification(currentNotificationData.getId(), notification);
        addToLongRingtoneStore(currentNotificationData,notification);
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void addToLongRingtoneStore(NotificationData currentNotificationData, Notification notification) {
        boolean isShopeeFoodLongRingtoneNotification;
        // Below KitKat the decision uses the data's sound name; otherwise it reads a boolean extra
        // of that name from the built notification, which is false if the extra is absent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            isShopeeFoodLongRingtoneNotification = currentNotificationData.getShopeeFoodSound().equals("shopeefood_new_order_long_ringtone");
        } else {
            isShopeeFoodLongRingtoneNotification = notification.extras.getBoolean("shopeefood_new_order_long_ringtone");
        }
        LogUtil.info("Notification-NotificationController","addToLongRingtoneStore:isShopeeFoodLongRingtoneNotification:"+isShopeeFoodLongRingtoneNotification);
        if (isShopeeFoodLongRingtoneNotification) {
            // Each match adds the current time and the notification id.
            longRingtoneStore.insert(new LongRingtoneNotificationStoreData(System.currentTimeMillis(), currentNotificationData.getId()));
        }
    }

    /**
     * Only ids in the in-memory list are cancelled, so if that list was never loaded,
     * notifications stored by another process stay visible; the stored list is then cleared as
     * well.
     */
    public void cancelAll() {
        for (NotificationData data : notificationList) {
            this.notificationManager.cancel(data.getId());
        }
        this.notificationList.clear();
        saveNotifications(null);
    }

    /**
     * Replaces the in-memory contents with the stored ones and returns the live shared list, not a
     * copy.
     */
    public final List<NotificationData> loadNotifications() {
        /*
         * Make sure mem data consistent with storage
         * */
        this.notificationList.clear();
        this.notificationList.addAll(readStoredNotifications());

        return this.notificationList;
    }
    public final List<NotificationData> readStoredNotifications() {
        /*
         * Reload store for cross process
         * */
        this.notificationListStore = createNotificationStore();

        // Null or empty storage yields a new empty list, so callers never receive null.
        List<String> storedList = notificationListStore.getList();
        if (storedList == null || storedList.size() == 0) {
            return new ArrayList<>();
        }
        List<NotificationData> list = new ArrayList<>();
        for (String s : storedList) {
            try {
                // Entries are strings produced by NotificationData.toString in saveNotifications.
                NotificationData data = NotificationData.fromString(s);
                list.add(data);
            } catch (Exception e) {
                // An entry that cannot be parsed is skipped so the rest are still read.
            }
        }
        return list;
    }

    public final void saveNotifications(List<NotificationData> data) {
        // An empty or null list clears the stored value rather than writing an empty list.
        if (data == null || data.isEmpty()) {
            notificationListStore.setList(null);
            return;
        }
        List<String> dataStr = new ArrayList<>();
        for (NotificationData notificationData : data) {
            dataStr.add(notificationData.toString());
        }
        notificationListStore.setList(dataStr);
    }

    /**
     * Sets the LED colour, an 800 ms on and 1600 ms off blink and, from Lollipop on, high
     * priority; both build branches call it.
     */
    public final void applyAlertStyle(Notification notification) {
        notification.ledARGB = 0xFFFF7E05;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.ledOnMS = 800;
        notification.ledOffMS = 1600;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.priority = Notification.PRIORITY_HIGH;
        }
    }

    public void show(final NotificationData notificationData) {
        showNotification(notificationData);
    }


    public final void showNotification(NotificationData notificationData) {

        AppendLogManager.getInstance().append("foody_noti","NotificationController#showNotification");

        if (notificationFactory == null) {
            return;
        }
        // On N and later nothing is written to notificationList or to storage here; the group
        // manager handles display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppendLogManager.getInstance().append("foody_noti","android version >= Build.VERSION_CODES.N"+"    "+Build.VERSION_CODES.N+"   "+"7.0");
            LogUtil.info("Notification-NotificationController","android version >= Build.VERSION_CODES.N"+"---"+Build.VERSION_CODES.N+"---"+"7.0");
            // From Android N on, notifications are shown grouped
            notificationData.setInGroup(true);

            groupNotifier.showNotification(notificationData);
        } else {
            AppendLogManager.getInstance().append("foody_noti","android version < Build.VERSION_CODES.N"+"    "+Build.VERSION_CODES.N+"   "+"7.0");
            LogUtil.info("Notification-NotificationController","android version < Build.VERSION_CODES.N"+"---"+Build.VERSION_CODES.N+"---"+"7.0");
            List<NotificationData> storedNotifications = new ArrayList<>();
            // The search runs before the current item is added, so the current item never appears
            // in its own match list.
            boolean noNotificationWithSameId = collectSameIdNotifications(notificationData, storedNotifications);

            // Builds queued under one serial id run one at a time in submission order, while the
            // add and save below run on the calling thread, usually before the build.
            BackgroundExecutor.execute(()->buildAndNotify(noNotificationWithSameId, notificationData, storedNotifications), "", "NOTIFICATION_JOB_SERIAL");

            notificationList.add(notificationData);
            saveNotifications(notificationList);
        }
    }

    /**
     * Fills the caller's list with stored entries whose id equals the current one and returns true
     * only if none matched; for stored ids [3, 5, 5] and current id 5, two entries are added and
     * false is returned.
     */
    public final boolean collectSameIdNotifications(NotificationData currentNotificationData, List<NotificationData> sameIdNotificationList) {
        boolean noNotificationWithSameId = true;
        // Reloading first keeps the in-memory list in step with what other processes have stored.
        List<NotificationData> storedNotifications = loadNotifications();
        for (NotificationData data : storedNotifications) {
            if (data.getId() == currentNotificationData.getId()) {
                sameIdNotificationList.add(data);
                noNotificationWithSameId = false;
            }
        }
        return noNotificationWithSameId;
    }

    /**
     * Holds at most one pending notification; run is expected to show it and clear it.
     */
    public abstract static class NotificationBatch implements Runnable {
        public int notificationId = 0;
        public Notification pendingNotification;

        public void setNotificationId(int notificationId) {
            this.notificationId = notificationId;
        }

        public void setPendingNotification(Notification pendingNotification) {
            this.pendingNotification = pendingNotification;
        }

        public synchronized void postNotification(int notificationId, Notification newNotification) {
            // A pending notification with a different id is shown at once, so posting id 5 and
            // then id 7 shows 5 immediately and 7 one second later.
            if (notificationId != this.notificationId && pendingNotification != null) {
                run();
            }

            // With the same id, the earlier pending notification is simply replaced and never
            // shown.
            setNotificationId(notificationId);
            setPendingNotification(newNotification);

            // Restart the one second delay before the pending notification is shown
            ThreadManager.getInstance().removeCallbacks(this);
            ThreadManager.getInstance().postDelayed(this, 1000);
        }
    }

    public NotificationBatch batchNotifier = new NotificationBatch() {
        // Plays the sound directly only for food notifications, when sound overwrite is enabled,
        // no wired headset is connected and system sound is reported as disabled.
        public final void checkNotificationSoundPlayInSilent(boolean isFoodNotification){
            LogUtil.infoFormatted("Notification-NotificationController","CheckNotificationSoundPlayInSilent: isFoodNotification %b",isFoodNotification);

            if(!isFoodNotification)return;

            if( !NotiHelper.getOverwriteSound() ||  NotiHelper.isWiredHeadsetConnected() || NotificationSoundUtil.isSystemSoundEnabled(context)){
                return ;
            }
            Uri notificationUri = NotificationSoundRing.getInstance().getNotificationSound(pendingNotification);
            // No sound is played when no URI can be resolved from the pending notification.
            if(notificationUri == null){
                return;
            }
            NotificationSoundRing.getInstance().playNotificationSound(notificationUri);
        }
        @Override
        @RequiresApi(value = Build.VERSION_CODES.KITKAT)
        public synchronized void run() {
            if (pendingNotification != null) {
                LogUtil.debug("Notification-NotificationController", "mBatchNotify:run:" + pendingNotification);
                AppendLogManager.getInstance().append("foody_noti","NotificationController#mBatchNotify#run");
                // For sounds whose URI contains "long", the accumulated "foody_noti" log is sent,
                // wrapped as an exception message, to the component's logging client on a heavy
                // background task.
                if(pendingNotification.sound != null && pendingNotification.sound.toString().contains("long")) {
                    AppendLogManager.getInstance().append("foody_noti","ready send to firebase");
                        TaskHandlers.postHeavy(new Runnable() {
                            @Override
                            public void run() {
                                ShopeeApplication.get().getComponent().fabricClient().logException(
                                        new Exception(AppendLogManager.getInstance().getLogByTag("foody_noti")));
                            }
                        });
                }

                notificationManager.notify(notificationId, pendingNotification);

                // The food flag defaults to false when the extra is missing.
                checkNotificationSoundPlayInSilent(pendingNotification.extras.getBoolean("is_shopee_food",false));
                // Clearing the pending notification makes any later call to run do nothing until a
                // new notification is posted.
                pendingNotification = null;
            }
        }
    };

    /**
     * The controller and the group manager obtain all three notification forms through this
     * interface, so the builders can be swapped by replacing notificationFactory.
     */
    public interface NotificationUiFactory {
        SingleNotificationBuilder createSingleNotification(NotificationData notificationData);

        GroupNotification createGroupNotification(List<NotificationData> notificationData);

        StackedNotification createStackedNotification(NotificationData currentNotificationData, List<NotificationData> storeNotifitionMatchId);
    }

}
