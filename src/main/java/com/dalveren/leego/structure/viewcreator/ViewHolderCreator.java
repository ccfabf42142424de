package com.dalveren.leego.structure.viewcreator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dalveren.app.R;
import java.lang.reflect.Constructor;

/**
 * Builds the view of a cell type from a layout and keeps a holder of its children on the view,
 * under R.id.TANGRAM_VIEW_HOLDER_TAG. Subclasses may build the view themselves.
 */
public class ViewHolderCreator<T extends ViewHolderCreator.ViewHolder, V extends View> {
    public final int mLayoutResId;
    public final Class<T> viewHolderClz;
    public final Class<V> viewClz;

    public ViewHolderCreator(int layoutResId, Class<T> viewHolderClz, Class<V> viewClz) {
        this.mLayoutResId = layoutResId;
        this.viewHolderClz = viewHolderClz;
        this.viewClz = viewClz;
    }

    public V create(Context context, ViewGroup parent) {
        try {
            V view = viewClz.cast(LayoutInflater.from(context).inflate(mLayoutResId, parent, false));
            Constructor<T> constructor = viewHolderClz.getConstructor(Context.class);
            T holder = constructor.newInstance(context);
            holder.onRootViewCreated(view);
            view.setTag(R.id.TANGRAM_VIEW_HOLDER_TAG, holder);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create view holder " + viewHolderClz, e);
        }
    }

    public static ViewHolder getViewHolderFromView(View view) {
        Object holder = view.getTag(R.id.TANGRAM_VIEW_HOLDER_TAG);
        return holder instanceof ViewHolder ? (ViewHolder) holder : null;
    }

    /** Holds the children of a created view. */
    public abstract static class ViewHolder {
        protected final Context mContext;

        public ViewHolder(Context context) {
            this.mContext = context;
        }

        public abstract void onRootViewCreated(View view);
    }
}
