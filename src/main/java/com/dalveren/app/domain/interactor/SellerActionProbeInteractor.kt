/*
 * Builds a map from each seller folder type to the UTF-8 text of its latest stored action and
 * broadcasts a read-only copy on the sellerActionProbe bus. startProbe schedules a ProbeTask, and
 * executing it does the lookup.
 */
package com.dalveren.app.domain.interactor

import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.LanguageRepository
import com.dalveren.app.domain.interactor.base.BaseInteractor
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.app.util.EventBusWrapper

class SellerActionProbeInteractor(
    eventBus: EventBusWrapper,
    private val idListStore: ActionIdListStore,
    private val actionStore: LanguageRepository
) : BaseInteractor<SellerActionProbeInteractor.ProbeTask>(eventBus) {

    fun startProbe() {
        schedule(ProbeTask())
    }

    override fun onExecute(task: ProbeTask) {
        val result = mutableMapOf<Int, String?>()
        NotiFolderManager.instance.sellerFolders.forEach {
            // Every folder starts as an empty string, which stays when the latest id is -1 or no
            // content is stored. A repeated folder type overwrites the earlier value.
            result[it.folderType] = ""
            val id = idListStore.getLatestId(it.folderType)
            if (id != -1L) {
                val data = actionStore.getActionContent(id)
                if (data != null) {
                    result[it.folderType] = String(data.content, Charsets.UTF_8)
                }
            }
        }
        val sellerActionProbe = bus.getBus().sellerActionProbe
        sellerActionProbe.setData(result.toMap())
        sellerActionProbe.broadcast()
    }

    class ProbeTask : BaseInteractor.InteractorParams(
        "SellerActionProbeInteractor",
        "SellerActionProbeInteractor_SERIAL",
        500,
        true
    )
}
