package com.dalveren.app.ui.actionbox2.presenter;

import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.ui.actionbox2.ActionBoxView;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.common.RecyclerLoadMoreHelper;

/**
 * What an action box list asks of its presenter: which folder it shows, loading, paging and
 * expanding groups. ActionBoxView picks the presenter by folder type and attaches itself.
 */
public abstract class ActionBoxPresenter extends BasePresenter<ActionBoxView>
        implements RecyclerLoadMoreHelper.OnLoadMoreListener {

    /** The folder type the list shows. */
    public abstract void onTabSelected(int tabId);

    /** The item with this unread id was opened. */
    public abstract void loadItems(long id);

    public abstract void onRefresh();

    /** Loads the list from the start. */
    public abstract void onLoadMore();

    public abstract void onReload();

    /** The first item seen changed to this id and group. */
    public abstract void onRangeChanged(long begin, long end);

    /** A group was expanded or collapsed. */
    public abstract void onContentAction(ActionContentInfo actionInfo, boolean toExpand);

    /** "Read all": by default the shown folder is cleared and loaded again. */
    public void markAllRead() {
        onReload();
    }
}
