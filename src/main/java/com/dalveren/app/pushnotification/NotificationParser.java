/*
 * Reads a numeric task id out of a push notification's metadata string and sorts that id into
 * food, incoming-order or cancelled-order notifications. getTaskId and parseTaskId turn metadata
 * into an int, with -1 meaning no id. The three classifiers compare that int with
 * FoodNotificationEnum codes picked by the current LoginStore environment. Test and staging share
 * the TEST ids, UAT uses the UAT ids and live uses the LIVE ids. In any other environment every
 * check is false. isShopeeFoodNotificationData runs both steps for callers that hold a
 * NotificationData.
 */
package com.dalveren.app.pushnotification;

import android.text.TextUtils;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.log.LogUtil;

public class NotificationParser {
    private static final String TAG = "Notification-NotificationParser";
    public static final String TASK_NAME = "ti/";

    /**
     * Returns -1 for a null notification or empty metadata, and otherwise whatever parseTaskId
     * yields.
     */
    public static int getTaskId(NotificationData notificationData) {
        int taskId = -1;
        if (!(notificationData == null || TextUtils.isEmpty(notificationData.getMetadata()))) {
            taskId = parseTaskId(notificationData.getMetadata());
        }
        return taskId;
    }

    // Metadata is a comma-separated list; only the first "ti/<id>" entry is read.
    public static int parseTaskId(String metadata) {
        int taskId = -1;
        if (!TextUtils.isEmpty(metadata)) {
            // Entries are not trimmed, so " ti/5" after a comma and a space does not match.
            // Example: "x/1,ti/42,ti/7" returns 42.
            for (String array : metadata.split(",")) {
                if (array.startsWith(TASK_NAME)) {
                    try {
                        // 3 is the length of TASK_NAME, so the rest of the entry is parsed as the
                        // id.
                        taskId = Integer.parseInt(array.substring(3));
                        LogUtil.infoFormatted(TAG, "GetTaskId: %d", Integer.valueOf(taskId));
                        break;
                    } catch (Exception e) {
                        LogUtil.logException(TAG, e);
                        break;
                    }
                }
            }
        }
        return taskId;
    }

    /**
     * True when the id is the new-order, cancelled-order or mock new-order code for the active
     * environment. An id of -1 skips the LoginStore lookup and returns false.
     */
    public static boolean isShopeeFoodNotification(int taskId) {
        boolean result = false;
        if (taskId != -1) {
            // The environment is read again on every call, so the result follows the current
            // LoginStore state.
            LoginStore loginStore = ShopeeApplication.get().getComponent().loginStore();
            if (loginStore.isTestEnvironment() || loginStore.isStagingEnvironment()) {
                if (taskId == FoodNotificationEnum.NewOrderTask.TEST_TASK_ID.getCode()
                    || taskId == FoodNotificationEnum.CancelOrderTask.TEST_TASK_ID.getCode()
                    || taskId == FoodNotificationEnum.MockNewOrderTask.TEST_TASK_ID.getCode()) {
                    result = true;
                }
            } else if (loginStore.isUatEnvironment()) {
                if (taskId == FoodNotificationEnum.NewOrderTask.UAT_TASK_ID.getCode()
                    || taskId == FoodNotificationEnum.CancelOrderTask.UAT_TASK_ID.getCode()
                    || taskId == FoodNotificationEnum.MockNewOrderTask.UAT_TASK_ID.getCode()) {
                    result = true;
                }
            } else if (loginStore.isLiveEnvironment()
                && (taskId == FoodNotificationEnum.NewOrderTask.LIVE_TASK_ID.getCode()
                || taskId == FoodNotificationEnum.CancelOrderTask.LIVE_TASK_ID.getCode()
                || taskId == FoodNotificationEnum.MockNewOrderTask.LIVE_TASK_ID.getCode())) {
                result = true;
            }
        }
        LogUtil.info(TAG, "isShopeeFoodNotification:" + result);
        return result;
    }

    /**
     * Picks the environment the same way as isShopeeFoodNotification, but only the new-order and
     * mock new-order codes match. Every id accepted here is therefore also accepted there.
     */
    public static boolean isShopeeFoodIncomingOrderNotification(int taskId) {
        boolean result = false;
        if (taskId != -1) {
            LoginStore loginStore = ShopeeApplication.get().getComponent().loginStore();
            if (loginStore.isTestEnvironment() || loginStore.isStagingEnvironment()) {
                if (taskId == FoodNotificationEnum.NewOrderTask.TEST_TASK_ID.getCode()
                    || taskId == FoodNotificationEnum.MockNewOrderTask.TEST_TASK_ID.getCode()) {
                    result = true;
                }
            } else if (loginStore.isUatEnvironment()) {
                if (taskId == FoodNotificationEnum.NewOrderTask.UAT_TASK_ID.getCode()
                    || taskId == FoodNotificationEnum.MockNewOrderTask.UAT_TASK_ID.getCode()) {
                    result = true;
                }
            } else if (loginStore.isLiveEnvironment()
                && (taskId == FoodNotificationEnum.NewOrderTask.LIVE_TASK_ID.getCode()
                || taskId == FoodNotificationEnum.MockNewOrderTask.LIVE_TASK_ID.getCode())) {
                result = true;
            }
        }
        LogUtil.info(TAG, "isShopeeFoodIncomingOrderNotification:" + result);
        return result;
    }

    /**
     * Matches only the active environment's cancelled-order code. Together with
     * isShopeeFoodIncomingOrderNotification it covers exactly the ids that
     * isShopeeFoodNotification accepts.
     */
    public static boolean isShopeeFoodCancelledOrderNotification(int taskId) {
        boolean result = false;
        if (taskId != -1) {
            LoginStore loginStore = ShopeeApplication.get().getComponent().loginStore();
            if (loginStore.isTestEnvironment() || loginStore.isStagingEnvironment()) {
                if (taskId == FoodNotificationEnum.CancelOrderTask.TEST_TASK_ID.getCode()) {
                    result = true;
                }
            } else if (loginStore.isUatEnvironment()) {
                if (taskId == FoodNotificationEnum.CancelOrderTask.UAT_TASK_ID.getCode()) {
                    result = true;
                }
            } else if (loginStore.isLiveEnvironment()
                && taskId == FoodNotificationEnum.CancelOrderTask.LIVE_TASK_ID.getCode()) {
                result = true;
            }
        }
        LogUtil.info(TAG, "isShopeeFoodCancelledOrderNotification:" + result);
        return result;
    }

    /**
     * A null notification, or one without a "ti/" id, gives -1 and therefore false.
     */
    public static boolean isShopeeFoodNotificationData(NotificationData notificationData) {
        return isShopeeFoodNotification(getTaskId(notificationData));
    }
}
