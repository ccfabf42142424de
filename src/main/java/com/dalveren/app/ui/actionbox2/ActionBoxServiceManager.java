/*
 * Sends action-box fetch and removal calls over one of two transports. Each method reads the HTTP
 * flag from the setting store on every call, so a changed setting applies to the next call. It
 * logs the choice and then either calls the HTTP service or builds a request object. Request
 * objects are put into the RequestRegistry singleton before they are started. The class keeps no
 * state of its own beyond the two injected collaborators.
 */
package com.dalveren.app.ui.actionbox2;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.http.actionbox.ActionBoxBizService;
import com.dalveren.app.network.request.RemoveActivityRequest;
import com.dalveren.app.network.request.action.GetActionIdListRequest;
import com.dalveren.app.util.ListUtils;
import com.dalveren.log.LogUtil;

import java.util.List;

public final class ActionBoxServiceManager {
    public final ActionBoxBizService actionBoxApi;
    public final SettingConfigStore settingConfigStore;

    public ActionBoxServiceManager(ActionBoxBizService actionBoxApi, SettingConfigStore settingConfigStore) {
        this.actionBoxApi = actionBoxApi;
        this.settingConfigStore = settingConfigStore;
    }

    /**
     * On the HTTP path all four arguments go to the service. Otherwise groupId 0 means a paged
     * fetch from fromId with limit. Any other groupId fetches that group and ignores fromId and
     * limit.
     */
    public void fetchActionBox(int cateId, long fromId, int limit, long groupId) {
        boolean isHttp = settingConfigStore.isRequestNotificationByHttp();
        LogUtil.debugFormatted(ActionBoxServiceManager.class.getSimpleName(), "Fetch AR by http: %b", isHttp);
        if (isHttp) {
            actionBoxApi.fetchActionIdList(cateId, fromId, limit, groupId);
        } else if (groupId == 0) {
            GetActionIdListRequest request = new GetActionIdListRequest();
            // Each non-HTTP branch in this class registers the request before starting it, so keep
            // this order when adding branches.
            RequestRegistry.getInstance().putRequest(request);
            request.fetchIdList(fromId, limit, cateId);
        } else {
            GetActionIdListRequest request = new GetActionIdListRequest();
            RequestRegistry.getInstance().putRequest(request);
            request.fetchByGroup(groupId, cateId);
        }
    }

    /**
     * A null or empty list returns before anything is sent. HTTP sends the whole list in one call.
     * Otherwise each non-null category gets its own request, starting at 0 with limit 1 and tagged
     * with the category. For example, [3, null, 7] sends two requests, for 3 and 7.
     */
    public void fetchProbes(List<Integer> cates) {
        if (ListUtils.isEmpty(cates)) {
            return;
        }

        boolean isHttp = settingConfigStore.isRequestNotificationByHttp();
        LogUtil.debugFormatted(ActionBoxServiceManager.class.getSimpleName(), "Fetch probe by http: %b", isHttp);
        if (isHttp) {
            actionBoxApi.fetchActionFolderPreviews(cates);
        } else {
            for (Integer cate : cates) {
                if (null != cate) {
                    GetActionIdListRequest request = new GetActionIdListRequest();
                    request.setFilterValue(cate);
                    RequestRegistry.getInstance().putRequest(request);
                    request.fetchIdList(0, 1, cate);
                }
            }
        }
    }

    /**
     * Removes one action within a group, using the same transport choice and registry order as the
     * fetch methods.
     */
    public void removeActionMessage(long groupId, long actionId) {
        boolean isHttp = settingConfigStore.isRequestNotificationByHttp();
        LogUtil.debugFormatted(ActionBoxServiceManager.class.getSimpleName(), "Remove action message by http: %b", isHttp);
        if (isHttp) {
            actionBoxApi.removeAction(groupId, actionId);
        } else {
            RemoveActivityRequest request = new RemoveActivityRequest();
            RequestRegistry.getInstance().putRequest(request);
            request.removeByGroupAction(groupId, actionId);
        }
    }

    /**
     * Removes everything for a category: the HTTP service takes it as a category, the request path
     * as an activity id.
     */
    public void removeActivityMessage(int cate) {
        boolean isHttp = settingConfigStore.isRequestNotificationByHttp();
        LogUtil.debugFormatted(ActionBoxServiceManager.class.getSimpleName(), "Remove activity message by http: %b", isHttp);
        if (isHttp) {
            actionBoxApi.removeActivity(cate);
        } else {
            RemoveActivityRequest request = new RemoveActivityRequest();
            RequestRegistry.getInstance().putRequest(request);
            request.removeByActivityId(cate);
        }
    }
}
