package com.dalveren.app.domain.interactor;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.ui.actionbox2.ActionPresenter;
import com.dalveren.app.util.EventBusWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the stored contents of one action-box folder, in the folder's id order, and posts them
 * under ACTION_CONTENT_LOAD with the folder they belong to. An expanded group carries the children
 * its state holds.
 */
public class ActionBoxCountInteractor extends BaseInteractor<ActionBoxCountInteractor.FetchParams> {

    public final LanguageRepository contentStore;
    public final ActionIdListStore idListStore;
    public final ActionRequiredCounter counter;
    public final RatingShopeeStore ratingStore;

    public ActionBoxCountInteractor(EventBusWrapper bus, LanguageRepository contentStore,
            ActionIdListStore idListStore, ActionRequiredCounter counter,
            RatingShopeeStore ratingStore) {
        super(bus);
        this.contentStore = contentStore;
        this.idListStore = idListStore;
        this.counter = counter;
        this.ratingStore = ratingStore;
    }

    public void fetch(int folderId, Map<Long, ActionPresenter.ExpandState> stateByGroup) {
        schedule(new FetchParams(folderId, new HashMap<>(stateByGroup)));
    }

    @Override
    public void onExecute(FetchParams params) {
        List<ActionContentInfo> items = new ArrayList<>();
        for (long id : idListStore.getIdList(params.folderId)) {
            DBActionContent content = contentStore.getActionContent(id);
            if (content == null) {
                continue;
            }
            ActionContentInfo info = new ActionContentInfo();
            DataMapper.fillActionContentInfo(content, info, ratingStore);
            long unreadId = info.getGroupId() > 0 ? info.getGroupId() : id;
            info.setUnreadId(unreadId);
            info.setUnread(counter.contains(unreadId, params.folderId));
            ActionPresenter.ExpandState state = params.stateByGroup.get(info.getGroupId());
            if (state != null && state.expanded && state.items != null) {
                info.setInitiallyExpanded(true);
                info.setChildList(state.items);
            }
            items.add(info);
        }
        EventBus.post("ACTION_CONTENT_LOAD",
                new EventData(new Pair<>(items, new FetchResult(params.folderId))),
                EventBus.BusType.NETWORK_BUS);
    }

    /** The folder a posted list belongs to. */
    public static class FetchResult {
        public final int folderId;

        public FetchResult(int folderId) {
            this.folderId = folderId;
        }
    }

    public static class FetchParams extends BaseInteractor.InteractorParams {
        public final int folderId;
        public final Map<Long, ActionPresenter.ExpandState> stateByGroup;

        public FetchParams(int folderId, Map<Long, ActionPresenter.ExpandState> stateByGroup) {
            super("ActionBoxCountInteractor", "use_case_action_box", 0, false);
            this.folderId = folderId;
            this.stateByGroup = stateByGroup;
        }
    }
}
