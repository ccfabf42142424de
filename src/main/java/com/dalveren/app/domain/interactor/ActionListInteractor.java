package com.dalveren.app.domain.interactor;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.util.EventBusWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stored children of one action-box group and posts them under
 * CHILD_ACTION_CONTENT_LOAD with the group id.
 */
public class ActionListInteractor extends BaseInteractor<ActionListInteractor.GroupParams> {

    public final LanguageRepository contentStore;
    public final RatingShopeeStore ratingStore;
    public final ActionGroupStore groupStore;

    public ActionListInteractor(EventBusWrapper bus, LanguageRepository contentStore,
            RatingShopeeStore ratingStore, ActionGroupStore groupStore) {
        super(bus);
        this.contentStore = contentStore;
        this.ratingStore = ratingStore;
        this.groupStore = groupStore;
    }

    public void dismiss(long groupId) {
        schedule(new GroupParams(groupId));
    }

    @Override
    public void onExecute(GroupParams params) {
        List<ActionContentInfo> children = new ArrayList<>();
        for (long id : groupStore.getActionIds(params.groupId)) {
            DBActionContent content = contentStore.getActionContent(id);
            if (content != null) {
                ActionContentInfo info = new ActionContentInfo();
                DataMapper.fillActionContentInfo(content, info, ratingStore);
                children.add(info);
            }
        }
        EventBus.post("CHILD_ACTION_CONTENT_LOAD",
                new EventData(new Pair<>(children, params.groupId)),
                EventBus.BusType.NETWORK_BUS);
    }

    public static class GroupParams extends BaseInteractor.InteractorParams {
        public final long groupId;

        public GroupParams(long groupId) {
            super("ActionListInteractor", "use_case_action_group", 0, false);
            this.groupId = groupId;
        }
    }
}
