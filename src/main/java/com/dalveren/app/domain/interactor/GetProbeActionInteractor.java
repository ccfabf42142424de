/*
 * Builds a map from buyer notification folder type to the text of that folder's stored action
 * content, then posts the map on the probeActionsLoaded event. loadProbeActions hands a fresh
 * params object to the base scheduler, which later calls onExecute on a background task. For each
 * folder type, onExecute looks up an action id, then the content for that id.
 */
package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetProbeActionInteractor
    extends BaseInteractor<GetProbeActionInteractor.GetProbeActionParams> {

  public final ActionIdListStore actionIdStore;
  public final LanguageRepository actionContentStore;

  public GetProbeActionInteractor(
      EventBusWrapper eventBus,
      ActionIdListStore actionIdStore,
      LanguageRepository actionContentStore) {
    super(eventBus);
    this.actionContentStore = actionContentStore;
    this.actionIdStore = actionIdStore;
  }

  public void loadProbeActions() {
    schedule(new GetProbeActionParams());
  }

  @Override
  public void onExecute(GetProbeActionParams params) {
    Map<Integer, String> results = new HashMap<>();
    List<AbstractNotiFolder> folders = NotiFolderManager.instance.getBuyerFolders();
    for (AbstractNotiFolder folder : folders) {
      // Folders whose type is 3 are skipped and get no entry in the map.
      if (folder.getFolderType() == 3) {
        continue;
      }
      // An empty string is stored first, so a folder with no id or no content still appears in the
      // result.
      results.put(folder.getFolderType(), "");

      long actionId = actionIdStore.getActionId(folder.getFolderType());
      // -1 means no action id is stored for this folder type, so no content lookup is made.
      if (actionId != -1) {
        DBActionContent actionResponse = actionContentStore.getActionContent(actionId);
        if (actionResponse != null) {
          results.put(folder.getFolderType(), new String(actionResponse.getContent()));
        }
      }
    }
    LogUtil.info("GetProbeActionInteractor", "onExecute: results.size=" + results.size());

    EventNotifier<Object> event = bus.getBus().probeActionsLoaded;
    event.setData(results);
    event.send();
  }

  public static class GetProbeActionParams extends BaseInteractor.InteractorParams {
    public GetProbeActionParams() {
      // The params are a 500 ms delay and cancelable=true, so the first schedule runs at once and
      // later calls are coalesced into one run 500 ms later by BaseInteractor.schedule.
      super("GetProbeActionInteractor", "use_case_buyer_probe", 500, true);
    }
  }
}
