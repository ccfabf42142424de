/*
 * A pager adapter with one fragment per data item: subclasses build the fragment of an item in
 * createFragment. setData and setDataList replace the items.
 */
package com.dalveren.sz.mediasdk.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SSZMediaFragmentAdapter<T> extends FragmentStatePagerAdapter {
    private List<T> dataList = new ArrayList<>();

    public SSZMediaFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment createFragment(T item, int position);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(dataList.get(position), position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> data) {
        dataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setDataList(data);
    }
}
