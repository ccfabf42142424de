/*
 * Handles the action id list response for command 18. It decodes the list, finds actions whose
 * cached content is missing or stale, and updates the stored id lists for the category or group
 * named in the originating request. When content must be refetched, it issues a content request;
 * otherwise it sends a completion event carrying either the group id or the last action id with
 * the category. A nonzero errcode or a request failure sends ACTION_LIST_LOAD_FAIL on the network
 * bus and a fatal abnormal report to the monitor service.
 */
package com.dalveren.app.network.processors.action;

import android.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.database.orm.bean.DBActionGroup;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.action.GetActionContentRequest;
import com.dalveren.app.network.request.action.GetActionIdListRequest;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.ListUtils;
import com.dalveren.app.web.WebRegister;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.protocol.action.ResponseActionIdList;
import com.dalveren.protocol.shop.SimpleAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionGetIdListProcessor extends BaseProcessor implements ParsedProcessor<ResponseActionIdList> {

    @Override
    public Pair<String, ResponseActionIdList> parse(byte[] response) throws IOException {
        // Unlike handleResponse, this decodes the whole array. The pair keys the result by request
        // id so a caller can match it to its request.
        ResponseActionIdList proto = ProtoParser.WIRE.parseFrom(response, 0, response.length, ResponseActionIdList.class);
        return new Pair<>(proto.requestid, proto);
    }

    @Override
    public int getCommandId() {
        return 18;
    }

    @Override
    public void handleResponse(byte[] response, int length) throws IOException {
        ResponseActionIdList proto;
        proto = ProtoParser.WIRE.parseFrom(response, 0, length, ResponseActionIdList.class);
        removeRequest(proto.requestid);
        getActionGetIdListHandler().handleActionIdList(proto);
    }

    @Override
    public void onFailure(String requestId) {
        getActionGetIdListHandler().failRequest(requestId);
    }

    public final ActionGetIdListHandler getActionGetIdListHandler() {
        return ShopeeApplication.get().getComponent().newActionGetIDListProcessor();
    }

    public static class ActionGetIdListHandler {

        public final EventBusWrapper eventBus;
        public final ActionIdListStore actionStore;
        public final ActionGroupStore actionGroupStore;
        public final LanguageRepository contentStore;
        public final ActionRequiredCounter requiredCounter;

        public ActionGetIdListHandler(EventBusWrapper eventBus, ActionIdListStore actionStore, ActionGroupStore actionGroupStore, LanguageRepository contentStore, ActionRequiredCounter requiredCounter) {
            this.eventBus = eventBus;
            this.actionStore = actionStore;
            this.actionGroupStore = actionGroupStore;
            this.contentStore = contentStore;
            this.requiredCounter = requiredCounter;
        }

        /**
         * Checking success has a side effect: a failure is reported before false is returned, so
         * callers need not report it again.
         */
        public final boolean isSuccess(ResponseActionIdList resp) {
            if (resp.errcode.intValue() == 0) {
                return true;
            } else {
                reportLoadFailure(resp.errcode, resp.requestid);
                return false;
            }
        }

        public final void reportLoadFailure(int errorCode, String requestId) {
            EventBus.post("ACTION_LIST_LOAD_FAIL", new EventData(errorCode), EventBus.BusType.NETWORK_BUS);
            ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormalImmediately(
                            new AbnormalData.Builder("AR_PAGE", "GET_IDLIST", "API", "FATAL")
                                    .requestId(requestId)
                                    .errorCode(errorCode)
                                    .build());
        }

        public void handleActionIdList(final ResponseActionIdList proto) {
            if (!isSuccess(proto)) {
                return;
            }

            List<Long> needUpgradeActions = new ArrayList<>();
            List<Long> actionIdList = new ArrayList<>();

            // find need update action to a list
            List<SimpleAction> items = proto.simple_action_list;
            // A missing list is treated as empty, so the request bookkeeping below still runs, for
            // example clearing the list on a first page.
            if (items == null) {
                items = new ArrayList<>();
            }
            for (SimpleAction item : items) {

                // Example: for returned ids 9, 7 and 5, where 9 is cached with the same create
                // time, 7 is not cached and 5 has a different create time, needUpgradeActions
                // becomes [7, 5] and actionIdList keeps all three in server order.
                DBActionContent dbAction = contentStore.getActionContent(item.action_id);

                //if db not exist or outdated, insert into request content list
                if (dbAction == null || dbAction.getCreateTime() != item.createtime.intValue()) {
                    needUpgradeActions.add(item.action_id);
                }
                actionIdList.add(item.action_id);
            }

            BaseRequest base = RequestRegistry.getInstance().get(proto.requestid);
            // Only a GetActionIdListRequest found in the registry supplies the category, group and
            // paging cursor. Any other or unknown id leaves the stores untouched and sends no
            // event.
            if (base != null && base instanceof GetActionIdListRequest) {
                GetActionIdListRequest request = (GetActionIdListRequest) base;

                int cate = request.getActionCate();

                // Filtered results are never written to the stored lists. A first unfiltered page
                // with no group (last id 0, group id 0) clears the category's list before
                // appending, so a page with a nonzero last id only extends it.
                if (!request.hasFilterValue()) {
                    if (request.getLastActionId() == 0 && request.getGroupId() == 0) {
                        actionStore.clearIdList(cate);
                    }

                    if (request.getGroupId() != 0) {
                        DBActionGroup dbActionGroup = new DBActionGroup();
                        dbActionGroup.setGroupId(request.getGroupId());
                        // A group's ids are stored as one JSON array, such as [9,7,5], in a group
                        // record rather than appended to the category list.
                        dbActionGroup.setIdList(WebRegister.GSON.toJson(actionIdList));
                        actionGroupStore.save(Collections.singletonList(dbActionGroup));

                    } else {
                        actionStore.appendIds(actionIdList, cate);
                    }
                }

                // On a first page the newest id is the first in the list, for example 9. An empty
                // page stores -1 instead and clears the required-action counter for the category.
                if (request.getLastActionId() == 0) {

                    long moreAction;
                    if (ListUtils.isEmpty(actionIdList)) {
                        moreAction = -1L;
                    } else {
                        moreAction = actionIdList.get(0);
                    }

                    actionStore.setLatestActionId(cate, moreAction);

                    if (moreAction == -1L) {
                        requiredCounter.clear(cate);
                    }
                }

                // When any content is stale, no completion event is sent below. Instead a content
                // request goes out with the group id and the stale ids.
                if (!ListUtils.isEmpty(needUpgradeActions)) {
                    GetActionContentRequest actionContentRequest = new GetActionContentRequest();
                    actionContentRequest.setActionId(request.getGroupId());
                    actionContentRequest.register();
                    actionContentRequest.fetchContent(needUpgradeActions);
                }

                // The event goes to groupIdEvent when the request has a group id. Otherwise
                // actionPairEvent receives the last action id paired with the category.
                if (ListUtils.isEmpty(needUpgradeActions)) {
                    if (request.hasGroupId()) {
                        EventNotifier<Long> e = eventBus.getBus().groupIdEvent;
                        e.setData(request.getGroupId());
                        e.post();
                    } else {
                        EventNotifier<Object> e = eventBus.getBus().actionPairEvent;
                        e.setData(new Pair<>(request.getLastActionId(), cate));
                        e.post();
                    }
                }
            }
        }

        public void failRequest(String requestId) {
            // A request failure carries no response, so -100 is passed as the error code in the
            // failure report.
            reportLoadFailure(-100, requestId);
        }
    }
}
