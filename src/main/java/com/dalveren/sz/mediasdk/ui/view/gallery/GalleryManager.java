/*
 * The album page's selection logic under the listener names the multi-pick album uses: the page's
 * OnGalleryDataListener answers MediaGalleryView's selection questions, and its
 * OnGalleryEventListener receives the tips.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.util.List;

public class GalleryManager<T> extends MediaGalleryView<T> {

    /** The tips a page shows; each page overrides the ones its checks raise. */
    public interface OnGalleryEventListener<T> {
        /** No more can be picked: limit items are picked already. */
        void onSelectLimit(int limit);

        void onMaxSelectReached(int maxSelectNum);

        /** A video is outside [minSeconds, maxSeconds]. */
        default void onDurationTip(long minSeconds, long maxSeconds) {
        }

        /** A video is longer than the page takes (maxSelectMs for the slot, limitSeconds at most). */
        default void onDurationExceeded(long maxSelectMs, long limitSeconds) {
        }
    }

    /** What the manager asks of the page that owns the selection, and what it tells it. */
    public interface OnGalleryDataListener<T> {
        boolean canSelect(SSZLocalMedia media);

        int getSelectedIndex(String path);

        boolean isSelected(String path);

        int getMaxSelectNum();

        int getTotalSelectCount();

        default void onOpenFullscreenPreview(List<SSZLocalMedia> allMedias, List<SSZLocalMedia> selectedMedias,
                SSZLocalMedia clickMedia, int position) {
        }

        default void onAdd(int index, SSZLocalMedia media) {
        }

        default void onMediaRemoved(int index, SSZLocalMedia media) {
        }

        default void onMediaReplaced(int index, SSZLocalMedia media) {
            onAdd(index, media);
        }

        default void onMediaClick(SSZLocalMedia media) {
        }

        /** A pick was refused because the selection is full. */
        default void onExceedSelection(SSZLocalMedia media) {
        }
    }

    /** A child page of the album that picks through its parent's manager. */
    public interface GalleryAware {
        void setGalleryManager(GalleryManager<?> galleryManager);
    }

    /** What the user does on the page's bar of picked media (MediaTemplateBottomBar). */
    public interface OnGalleryActionListener {
        void onNextClick();

        void onItemDelete(int index, SSZLocalMedia media);

        void onEmptyItemClick(int position, SSZLocalMedia media);

        void onItemPreview(int position, SSZLocalMedia media);
    }

    private OnGalleryEventListener<T> eventListener;
    private OnGalleryDataListener<?> dataListener;
    private OnGalleryActionListener actionListener;

    public void setOnGalleryActionListener(OnGalleryActionListener listener) {
        actionListener = listener;
    }

    /** Null when the page listens to no bar actions (or after release). */
    public OnGalleryActionListener getOnGalleryActionListener() {
        return actionListener;
    }

    public void setOnGalleryEventListener(final OnGalleryEventListener<T> listener) {
        eventListener = listener;
        setTipListener(listener == null ? null : new TipListener<T>() {
            @Override
            public void onSelectNumLimit(int maxSelectNum) {
                listener.onSelectLimit(maxSelectNum);
            }

            @Override
            public void onDurationLimit(long min, long max) {
                listener.onDurationTip(min, max);
            }

            @Override
            public void onMaxSelectLimit(int maxSelectNum) {
                listener.onMaxSelectReached(maxSelectNum);
            }
        });
    }

    public void setOnGalleryDataListener(final OnGalleryDataListener<?> listener) {
        dataListener = listener;
        setSelectionHandler(listener == null ? null : new SelectionHandler<T>() {
            @Override
            public boolean isSelected(String path) {
                return listener.isSelected(path);
            }

            @Override
            public int getSelectedIndex(String path) {
                return listener.getSelectedIndex(path);
            }

            @Override
            public int getMaxSelectNum() {
                return listener.getMaxSelectNum();
            }

            @Override
            public int getTotalSelectCount() {
                return listener.getTotalSelectCount();
            }

            @Override
            public boolean canSelect(SSZLocalMedia media) {
                return listener.canSelect(media);
            }

            @Override
            public void onMediaAdded(SSZLocalMedia media) {
                listener.onAdd(listener.getTotalSelectCount(), media);
            }

            @Override
            public void onMediaRemoved(int position, SSZLocalMedia media) {
                listener.onMediaRemoved(position, media);
            }

            @Override
            public void onMediaReplaced(int position, SSZLocalMedia media) {
                listener.onMediaReplaced(position, media);
            }

            @Override
            public void onMediaSelected(SSZLocalMediaFolder folder, List<SSZLocalMedia> folderList,
                    SSZLocalMedia media, int position) {
                listener.onMediaClick(media);
            }
        });
    }

    /** A tap on a media cell: the page opens its preview (or picks the media at once). */
    public void openFullscreenPreview(List<SSZLocalMedia> allMedias, List<SSZLocalMedia> selectedMedias,
            SSZLocalMedia media, int position) {
        if (dataListener != null) {
            dataListener.onOpenFullscreenPreview(allMedias, selectedMedias, media, position);
        }
    }

    public void add(int index, SSZLocalMedia media) {
        if (dataListener != null) {
            dataListener.onAdd(index, media);
        }
    }

    public void cancelSelection(int index, SSZLocalMedia media) {
        if (dataListener != null) {
            dataListener.onMediaRemoved(index, media);
        }
    }

    public void replaceMedia(int index, SSZLocalMedia media) {
        if (dataListener != null) {
            dataListener.onMediaReplaced(index, media);
        }
    }

    public void showMaxCountTip(int maxSelectNum) {
        if (eventListener != null) {
            eventListener.onMaxSelectReached(maxSelectNum);
        }
    }

    /** min and max in whole seconds. */
    public void showDurationTip(long minSeconds, long maxSeconds) {
        showDurationLimitTip(minSeconds, maxSeconds);
    }

    public void showSizeTip(int maxSize) {
        notifySelectFull(maxSize);
    }

    public void notifySelectFull(int limit) {
        if (eventListener != null) {
            eventListener.onSelectLimit(limit);
        }
    }

    public void notifyDurationExceeded(long maxSelectMs, long limitSeconds) {
        if (eventListener != null) {
            eventListener.onDurationExceeded(maxSelectMs, limitSeconds);
        }
    }

    @Override
    public void release() {
        super.release();
        eventListener = null;
        dataListener = null;
        actionListener = null;
    }
}
