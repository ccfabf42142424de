/*
 * Backs the debug ListView with the caller's TrackInfoItem list and picks a layout from each
 * item's viewType: 0 for a header, 1 for the alternate row, and anything else for an entry.
 * getView reuses a ViewHolder found in the recycled view's tag, or else inflates a new row, and
 * then binds the item's title and value.
 */
package com.dalveren.sz.track.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sz.track.TrackIdRes;
import com.dalveren.sz.track.ResIds;

import java.util.List;

public class TrackInfoAdapter extends BaseAdapter {

    public List<TrackInfoItem> items;

    public TrackInfoAdapter(List<TrackInfoItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TrackInfoItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A holder is reused only when the recycled view already carries one as its tag. A fresh
        // holder wraps a newly inflated view rather than convertView, and the view returned is
        // always the holder's itemView.
        if (convertView == null || convertView.getTag() == null) {
            holder = createViewHolder(parent, getItemViewType(position));
            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return ViewHolder.getItemView(holder);
    }

    public static ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        int layoutRes;
        // Any type other than 0 or 1, such as the 2 that buildItems assigns, falls through to the
        // entry layout.
        switch (viewType) {
            case 0:
                layoutRes = ResIds.itemTrackInfoHeader;
                break;
            case 1:
                layoutRes = ResIds.itemTrackInfoAlt;
                break;
            default:
                layoutRes = ResIds.itemTrackInfoEntry;
                break;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without adding the row; the ListView attaches it itself.
        return new ViewHolder(layoutInflater.inflate(layoutRes, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public static class ViewHolder {

        public View itemView;

        public TextView titleText;

        public TextView valueText;

        public ViewHolder(@NonNull View itemView) {
            super();
            this.itemView = itemView;
            this.titleText = (TextView) itemView.findViewById(TrackIdRes.titleText);
            this.valueText = (TextView) itemView.findViewById(TrackIdRes.valueText);
        }

        public static View getItemView(ViewHolder holder) {
            return holder.itemView;
        }

        public void bind(TrackInfoItem item){
            // The null checks let a layout that lacks either text view bind without failing.
            if (titleText != null) {
                titleText.setText(item.title);
            }
            if (valueText != null) {
                valueText.setText(item.value);
            }
        }
    }
}
