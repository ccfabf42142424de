/*
 * The selection logic of a picking page (no view of its own): the page answers the selection
 * questions through its SelectionHandler, and a tap on a media goes through selectMedia, which
 * removes it when already chosen, replaces the choice on a one-item page, warns at the limit, or
 * hands the media to the handler. Tips go to the TipListener.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryView<T> {

    public interface TipListener<T> {
        void onSelectNumLimit(int maxSelectNum);

        void onDurationLimit(long min, long max);

        void onMaxSelectLimit(int maxSelectNum);
    }

    public interface SelectionHandler<E> {
        boolean isSelected(String path);

        int getSelectedIndex(String path);

        int getMaxSelectNum();

        int getTotalSelectCount();

        boolean canSelect(SSZLocalMedia media);

        void onMediaAdded(SSZLocalMedia media);

        void onMediaRemoved(int position, SSZLocalMedia media);

        void onMediaReplaced(int position, SSZLocalMedia media);

        void onMediaSelected(SSZLocalMediaFolder folder, List<SSZLocalMedia> folderList, SSZLocalMedia media, int position);
    }

    public interface ItemListener {
        void onItemsCleared();

        void onItemClick(int preItemIndex, SSZLocalMedia item);

        void onItemMoved(int nowItemIndex, SSZLocalMedia item);

        void onItemDeleted(int position, SSZLocalMedia media);
    }

    private int mode;
    private TipListener<T> tipListener;
    private SelectionHandler<?> selectionHandler;
    private ItemListener itemListener;
    private final ArrayList<SSZLocalMedia> selectedList = new ArrayList<>();

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setTipListener(TipListener<T> tipListener) {
        this.tipListener = tipListener;
    }

    public void setSelectionHandler(SelectionHandler<?> selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /** The chosen media, in order (the list the page last gave to updateMediaList). */
    public ArrayList<SSZLocalMedia> getSelectedList() {
        return selectedList;
    }

    public void updateMediaList(List<SSZLocalMedia> media) {
        selectedList.clear();
        if (media != null) {
            selectedList.addAll(media);
        }
        if (selectedList.isEmpty() && itemListener != null) {
            itemListener.onItemsCleared();
        }
    }

    public boolean isSelected(String path) {
        return selectionHandler != null && selectionHandler.isSelected(path);
    }

    public int getSelectedIndex(String path) {
        return selectionHandler == null ? -1 : selectionHandler.getSelectedIndex(path);
    }

    public boolean canSelect(SSZLocalMedia media) {
        return selectionHandler != null && selectionHandler.canSelect(media);
    }

    public int getMaxSelectNum() {
        return selectionHandler == null ? 0 : selectionHandler.getMaxSelectNum();
    }

    public int getTotalSelectCount() {
        return selectionHandler == null ? 0 : selectionHandler.getTotalSelectCount();
    }

    public void selectMedia(SSZLocalMediaFolder folder, List<SSZLocalMedia> folderList, SSZLocalMedia media, int position) {
        if (selectionHandler == null || media == null) {
            return;
        }
        int index = selectionHandler.getSelectedIndex(media.getPath());
        if (index >= 0) {
            selectionHandler.onMediaRemoved(index, media);
            return;
        }
        int max = selectionHandler.getMaxSelectNum();
        if (max > 0 && selectionHandler.getTotalSelectCount() >= max) {
            if (max == 1) {
                selectionHandler.onMediaReplaced(0, media);
                selectionHandler.onMediaSelected(folder, folderList, media, position);
            } else if (tipListener != null) {
                tipListener.onMaxSelectLimit(max);
            }
            return;
        }
        selectionHandler.onMediaSelected(folder, folderList, media, position);
        selectionHandler.onMediaAdded(media);
    }

    /** Tells the page that a video is outside [minSeconds, maxSeconds]. */
    public void showDurationLimitTip(long minSeconds, long maxSeconds) {
        if (tipListener != null) {
            tipListener.onDurationLimit(minSeconds, maxSeconds);
        }
    }

    public void release() {
        tipListener = null;
        selectionHandler = null;
        itemListener = null;
        selectedList.clear();
    }
}
