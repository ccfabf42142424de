package com.dalveren.sz.phoenix.loadmore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.dalveren.sz.phoenix.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreViewHolderTest {

  @Test
  public void aLoadingRowHidesTheErrorView() {
    LoadMoreConfig config = new DefaultLoadMoreConfig();
    LoadMoreViewHolder<Object> holder =
        new LoadMoreViewHolder<>(new FrameLayout(RuntimeEnvironment.getApplication()), config);

    config.setLoadingState();
    holder.bind();

    assertEquals(View.GONE, holder.itemView.findViewById(ViewIds.errorView).getVisibility());
  }
}
