/*
 * Handles the reply to command 39, which carries a list of user briefs. Each brief is written to
 * the ActionStore as a DBUserBrief and added to the in-memory UserBriefCache as a UserBriefInfo,
 * and then USER_BRIEF_LOAD is posted through an EventBusWrapper. A nonzero error code, or -100 for
 * a transport error, posts USER_BRIEF_LOAD_FAIL with that code and stores nothing. The work is
 * done by a UserBriefHandler from the application component.
 */
package com.dalveren.app.network.processors;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ActionStore;
import com.dalveren.app.data.viewmodel.UserBriefInfo;
import com.dalveren.app.database.orm.bean.DBUserBrief;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.manager.UserBriefCache;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.EventBusWrapper;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.ResponseUserBriefList;
import com.dalveren.protocol.action.UserBrief;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserBriefProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] bytes, int length) throws IOException {
        ResponseUserBriefList response = ProtoParser.WireParser.parseFrom(bytes, 0, length, ResponseUserBriefList.class);
        removeRequest(response.requestid);
        getHandler().saveUserBriefs(response);
    }

    @Override
    public void onFailure(String response) {
        getHandler().onFailure(response);
    }

    public final UserBriefHandler getHandler() {
        return ShopeeApplication.get().getComponent().getUserBriefProcessor();
    }

    @Override
    public int getCommandId() {
        return 39;
    }

    public static class UserBriefHandler {

        public final EventBusWrapper bus;
        public final ActionStore userBriefStore;

        public UserBriefHandler(EventBusWrapper bus, ActionStore userBriefStore) {
            this.bus = bus;
            this.userBriefStore = userBriefStore;
        }

        public final boolean checkSuccess(ResponseUserBriefList response) {
            if (response.errcode == 0) {
                return true;
            }
            postError(response.errcode);
            return false;
        }

        public final void postError(int errorCode) {
            bus.register("USER_BRIEF_LOAD_FAIL", new EventData(errorCode));
        }

        public void onFailure(String response) {
            postError(-100);
        }

        public void saveUserBriefs(ResponseUserBriefList response) {
            if (!checkSuccess(response)) {
                return;
            }

            // A null user list is treated as empty, so an empty success still saves an empty batch
            // and posts USER_BRIEF_LOAD.
            List<UserBrief> userBriefList = response.user != null ? response.user : new ArrayList<UserBrief>();
            List<DBUserBrief> dbUserBriefs = new ArrayList<>();
            List<UserBriefInfo> result = new ArrayList<>();
            for (UserBrief userBrief : userBriefList) {
                DBUserBrief dbUserBrief;
               // A brief with neither username nor status is stored as a record built from the
               // user id alone through DBUserBrief.fromUserId; any other brief has all its fields
               // mapped.
               if (userBrief.username == null && userBrief.status == null) {
                    dbUserBrief = DBUserBrief.fromUserId(userBrief.userid);
                } else {
                    dbUserBrief = new DBUserBrief();
                    DataMapper.fillDbUserBrief(userBrief, dbUserBrief);
                }

                // The cache entry is always mapped from the full brief, whichever branch built the
                // stored record.
                UserBriefInfo info = new UserBriefInfo();
                DataMapper.fillUserBriefInfo(info, userBrief);
                result.add(info);

                dbUserBriefs.add(dbUserBrief);
            }

            // The store is written before the cache is filled, and the load event is posted only
            // after both.
            userBriefStore.saveAll(dbUserBriefs);
            UserBriefCache.getInstance().addAll(result);

            bus.register("USER_BRIEF_LOAD", new EventData());
        }
    }
}
