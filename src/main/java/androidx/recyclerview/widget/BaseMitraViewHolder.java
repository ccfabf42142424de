/*
 * Base view holder for the phoenix list: declares the bind hooks and id helpers, and opens the
 * holder's detached / ignored state (package-private in RecyclerView.ViewHolder) to other packages.
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public abstract class BaseMitraViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseMitraViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind();

    public abstract void bind(T type);

    public abstract View getView(@IdRes int id);

    public abstract void setVisible(@IdRes int id, boolean visible);

    @Override
    public boolean isTmpDetached() {
        return super.isTmpDetached();
    }

    @Override
    public boolean shouldIgnore() {
        return super.shouldIgnore();
    }
}
