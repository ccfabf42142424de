/*
 * The album's folder list as a drop-down popup: one row per folder (name and media count). A tap
 * closes the popup and reports the folder to the callback. Folders come as a list or as the rows
 * of the folder cursor; the "all media" folder shows the default title given with the list.
 */
package com.dalveren.sz.mediasdk.ui.view.folderwindow;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.databinding.MediaSdkLayoutFolderItemBinding;
import com.dalveren.sz.mediasdk.databinding.MediaSdkLayoutFolderPopupBinding;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public class FolderWindow extends PopupWindow {

    public interface FolderWindowCallback {
        void onFolderSelected(int position, SSZLocalMediaFolder folder);
    }

    public interface OnFolderSelectListener extends FolderWindowCallback {
    }

    private final List<SSZLocalMediaFolder> folders = new ArrayList<>();
    private final FolderAdapter adapter = new FolderAdapter();
    private String defaultTitle;
    private FolderWindowCallback callback;

    public FolderWindow(Context context) {
        super(context);
        MediaSdkLayoutFolderPopupBinding binding = MediaSdkLayoutFolderPopupBinding.inflate(LayoutInflater.from(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFF222222));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setCallback(FolderWindowCallback callback) {
        this.callback = callback;
    }

    public void setFolderWindowCallback(FolderWindowCallback callback) {
        setCallback(callback);
    }

    public void setOnFolderSelectListener(OnFolderSelectListener listener) {
        setCallback(listener);
    }

    /** Shows these folders; the "all media" folder is titled defaultTitle. */
    public void setFolders(ArrayList<SSZLocalMediaFolder> newFolders, String defaultTitle) {
        this.defaultTitle = defaultTitle;
        folders.clear();
        if (newFolders != null) {
            folders.addAll(newFolders);
        }
        refresh();
    }

    public void bindFolders(ArrayList<SSZLocalMediaFolder> newFolders, String defaultTitle) {
        setFolders(newFolders, defaultTitle);
    }

    /** Shows the folders of the cursor's rows (the cursor stays open and positioned at the end). */
    public void setCursor(Cursor cursor) {
        folders.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                folders.add(SSZLocalMediaFolder.valueOf(cursor));
            } while (cursor.moveToNext());
        }
        refresh();
    }

    public List<SSZLocalMediaFolder> getFolders() {
        return folders;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void refreshFolders() {
        refresh();
    }

    String titleOf(SSZLocalMediaFolder folder) {
        if (folder.isAll() && defaultTitle != null) {
            return defaultTitle;
        }
        return folder.getName();
    }

    final class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(MediaSdkLayoutFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            SSZLocalMediaFolder folder = folders.get(position);
            holder.binding.robotoTextView.setText(titleOf(folder) + " (" + folder.getCount() + ")");
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                dismiss();
                if (callback != null) {
                    callback.onFolderSelected(index, folders.get(index));
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    static final class FolderHolder extends RecyclerView.ViewHolder {
        final MediaSdkLayoutFolderItemBinding binding;

        FolderHolder(MediaSdkLayoutFolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
