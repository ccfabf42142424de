package com.dalveren.sz.phoenix.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdapterTest {

  public static class HeaderHolder extends BaseViewHolder<Object> {
    public HeaderHolder(View view) {
      super(view);
    }
  }

  private static BaseAdapter<Object> newAdapter() {
    return new BaseAdapter<>(new BaseContentAdapter<Object>() {
      @Override
      public BaseViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new View(parent.getContext()));
      }

      @Override
      public void onBindViewHolder(BaseViewHolder<Object> holder, int position) {}
    });
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void theHeaderHolderClassBuildsTheHeaderRowOnly() {
    Context context = RuntimeEnvironment.getApplication();
    BaseAdapter<Object> adapter = newAdapter();
    adapter.addHeaderView(new View(context));
    adapter.addFooterView(new View(context));
    adapter.setHeaderHolderClass((Class) HeaderHolder.class);

    FrameLayout parent = new FrameLayout(context);
    assertTrue(adapter.onCreateViewHolder(parent, 273) instanceof HeaderHolder);
    assertFalse(adapter.onCreateViewHolder(parent, 546) instanceof HeaderHolder);
  }

  @Test
  public void anEnabledEmptyRowBindsWithoutAHeader() {
    Context context = RuntimeEnvironment.getApplication();
    BaseAdapter<Object> adapter = newAdapter();
    adapter.setRecyclerView(new RecyclerView(context));
    adapter.setEmptyViewEnabled(true);
    adapter.removeHeaderView(new View(context));

    BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
    adapter.onBindViewHolder(holder, 0);

    assertTrue(holder.itemView == adapter.headerFooterManager.getEmptyView());
  }
}
