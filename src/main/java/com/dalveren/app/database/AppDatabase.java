package com.dalveren.app.database;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.database.orm.bean.DBActionGroup;
import com.dalveren.app.database.orm.bean.DBActivityItem;
import com.dalveren.app.database.orm.bean.DBCategory;
import com.dalveren.app.database.orm.bean.DBChatMessage;
import com.dalveren.app.database.orm.bean.DBCheckoutItem;
import com.dalveren.app.database.orm.bean.DBCheckoutOrder;
import com.dalveren.app.database.orm.bean.DBContactFriend;
import com.dalveren.app.database.orm.bean.DBItemDetail;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.app.database.orm.bean.DBReturnItem;
import com.dalveren.app.database.orm.bean.DBUserBrief;
import com.dalveren.app.database.orm.bean.DBLongRingtoneNotification;
import com.dalveren.app.database.orm.bean.DBShopInfo;
import com.dalveren.app.database.orm.bean.DBShopeeContact;
import com.dalveren.app.database.orm.bean.DBUserInfo;
import com.dalveren.app.database.orm.bean.bizchat.DBBizChat;
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage;
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatParticipant;
import com.dalveren.app.database.orm.bean.chatP2P.DBChat;
import com.dalveren.app.database.orm.bean.chatP2P.DBChatSdkItem;
import com.dalveren.app.database.orm.dao.ActionContentDao;
import com.dalveren.app.database.orm.dao.ActionGroupDao;
import com.dalveren.app.database.orm.dao.ActivityItemDao;
import com.dalveren.app.database.orm.dao.ContactFriendDao;
import com.dalveren.app.database.orm.dao.LongRingtoneNotificationDao;
import com.dalveren.app.database.orm.dao.OrderDetailDao;
import com.dalveren.app.database.orm.dao.ReturnItemDao;
import com.dalveren.app.database.orm.dao.ShopInfoDao;
import com.dalveren.app.database.orm.dao.ShopeeContactDao;
import com.dalveren.app.database.orm.dao.UserInfoDao;
import com.dalveren.app.database.orm.dao.bizchat.BizChatDao;
import com.dalveren.app.database.orm.dao.bizchat.BizChatMessageDao;
import com.dalveren.app.database.orm.dao.bizchat.BizChatParticipantDao;
import com.dalveren.log.LogUtil;
import com.ixtefen.android.appkit.database.DatabaseManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's main ORMLite database (one file) and the DAOs of its tables. reset() closes it; the
 * next call opens it again with fresh DAOs.
 */
public final class AppDatabase {

    private static final String TAG = "AppDatabase";
    private static final String NAME = "app_main.db";
    private static final int VERSION = 1;

    /** Tables that hold the logged-in user's data. */
    private static final Class<?>[] USER_TABLES = {
            DBShopeeContact.class, DBContactFriend.class, DBBizChat.class, DBBizChatMessage.class,
            DBBizChatParticipant.class, DBChatSdkItem.class, DBUserInfo.class, DBShopInfo.class,
            DBActionContent.class, DBActionGroup.class, DBActivityItem.class, DBUserBrief.class, DBItemDetail.class,
            DBCategory.class, DBChatMessage.class, DBCheckoutItem.class, DBCheckoutOrder.class, DBOrderDetail.class,
            DBReturnItem.class, DBChat.class};
    /** Tables kept across users. */
    private static final Class<?>[] APP_TABLES = {DBLongRingtoneNotification.class};

    private static AppDatabase instance;

    private DatabaseManager manager;
    private LongRingtoneNotificationDao longRingtoneNotificationDao;
    private ShopeeContactDao shopeeContactDao;
    private BizChatDao bizChatDao;
    private BizChatMessageDao bizChatMessageDao;
    private BizChatParticipantDao bizChatParticipantDao;
    private UserInfoDao userInfoDao;
    private ShopInfoDao shopInfoDao;
    private ActionContentDao actionContentDao;
    private ActionGroupDao actionGroupDao;
    private ActivityItemDao activityItemDao;
    private OrderDetailDao orderDetailDao;
    private ReturnItemDao returnItemDao;
    private ContactFriendDao contactFriendDao;

    private AppDatabase() {
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    private synchronized DatabaseManager manager() {
        if (manager == null) {
            Class<?>[] tables = new Class<?>[USER_TABLES.length + APP_TABLES.length];
            System.arraycopy(USER_TABLES, 0, tables, 0, USER_TABLES.length);
            System.arraycopy(APP_TABLES, 0, tables, USER_TABLES.length, APP_TABLES.length);
            manager = new DatabaseManager(ShopeeApplication.getApplication(), NAME, VERSION, tables);
        }
        return manager;
    }

    public synchronized LongRingtoneNotificationDao getLongRingtoneNotificationDao() {
        if (longRingtoneNotificationDao == null) {
            longRingtoneNotificationDao = new LongRingtoneNotificationDao(manager());
        }
        return longRingtoneNotificationDao;
    }

    public synchronized ShopeeContactDao shopeeContactDao() {
        if (shopeeContactDao == null) {
            shopeeContactDao = new ShopeeContactDao(manager());
        }
        return shopeeContactDao;
    }

    public synchronized BizChatDao bizChatDao() {
        if (bizChatDao == null) {
            bizChatDao = new BizChatDao(manager());
        }
        return bizChatDao;
    }

    public synchronized BizChatMessageDao bizChatMessageDao() {
        if (bizChatMessageDao == null) {
            bizChatMessageDao = new BizChatMessageDao(manager());
        }
        return bizChatMessageDao;
    }

    public synchronized BizChatParticipantDao bizChatParticipantDao() {
        if (bizChatParticipantDao == null) {
            bizChatParticipantDao = new BizChatParticipantDao(manager());
        }
        return bizChatParticipantDao;
    }

    public synchronized UserInfoDao userInfoDao() {
        if (userInfoDao == null) {
            userInfoDao = new UserInfoDao(manager());
        }
        return userInfoDao;
    }

    public synchronized ShopInfoDao shopInfoDao() {
        if (shopInfoDao == null) {
            shopInfoDao = new ShopInfoDao(manager());
        }
        return shopInfoDao;
    }

    public synchronized ActionContentDao actionContentDao() {
        if (actionContentDao == null) {
            actionContentDao = new ActionContentDao(manager());
        }
        return actionContentDao;
    }

    public synchronized ActionGroupDao actionGroupDao() {
        if (actionGroupDao == null) {
            actionGroupDao = new ActionGroupDao(manager());
        }
        return actionGroupDao;
    }

    public synchronized ActivityItemDao activityItemDao() {
        if (activityItemDao == null) {
            activityItemDao = new ActivityItemDao(manager());
        }
        return activityItemDao;
    }

    public synchronized OrderDetailDao orderDetailDao() {
        if (orderDetailDao == null) {
            orderDetailDao = new OrderDetailDao(manager());
        }
        return orderDetailDao;
    }

    public synchronized ReturnItemDao returnItemDao() {
        if (returnItemDao == null) {
            returnItemDao = new ReturnItemDao(manager());
        }
        return returnItemDao;
    }

    public synchronized ContactFriendDao contactFriendDao() {
        if (contactFriendDao == null) {
            contactFriendDao = new ContactFriendDao(manager());
        }
        return contactFriendDao;
    }

    /** The ORMLite DAO of a table that has no DAO class of its own. */
    public <T, ID> Dao<T, ID> dao(Class<T> table) {
        try {
            return manager().getDao(table);
        } catch (SQLException e) {
            throw new IllegalStateException("no DAO for " + table.getName(), e);
        }
    }

    private void clear(Class<?>[] tables) {
        for (Class<?> table : tables) {
            try {
                TableUtils.clearTable(manager().getConnectionSource(), table);
            } catch (SQLException e) {
                LogUtil.logException(TAG, e);
            }
        }
    }

    /** Empties every table. */
    public void clearAll() {
        clear(USER_TABLES);
        clear(APP_TABLES);
    }

    /** Empties the tables of the user's data (on a change of user). */
    public void resetUserData() {
        clear(USER_TABLES);
    }

    /** Makes the user tables that are missing. */
    public void initUserData() {
        for (Class<?> table : USER_TABLES) {
            try {
                TableUtils.createTableIfNotExists(manager().getConnectionSource(), table);
            } catch (SQLException e) {
                LogUtil.logException(TAG, e);
            }
        }
    }

    /** Closes the database and drops its DAOs. */
    public synchronized void reset() {
        if (manager != null) {
            manager.close();
            manager = null;
        }
        longRingtoneNotificationDao = null;
        shopeeContactDao = null;
        bizChatDao = null;
        bizChatMessageDao = null;
        bizChatParticipantDao = null;
        userInfoDao = null;
        shopInfoDao = null;
        actionContentDao = null;
        actionGroupDao = null;
        activityItemDao = null;
        orderDetailDao = null;
        returnItemDao = null;
    }
}
