package com.dalveren.app.ui.home.native_home.view.flashsales;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData;
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSalePriceUIConfig;
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleUIConfigData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the flash sale's ids change, clicks on the list carry the new ids. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleAdapterTest {

    private final List<String> clicked = new ArrayList<>();

    @Test
    public void newIdsReachTheUnchangedRowAndTheSeeMoreCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlashSaleAdapter adapter = new FlashSaleAdapter(new ItemClickListener() {
            @Override
            public void onItemClicked(String params) {
                clicked.add(params);
            }

            @Override
            public void onItemClickedWithData(String actionUrl, FlashSaleData data, int position) {
                clicked.add(actionUrl);
            }
        }, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<FlashSaleData> items = Collections.singletonList(new FlashSaleData("7", "11", "3", "", "", "", 0, 100L, "",
                0, 0, 5, 5, 0L, 0L, new FlashSaleUIConfigData(FlashSaleProgressBarConfig.Companion.createDefault(),
                FlashSalePriceUIConfig.Companion.createDefault())));

        adapter.updateItems(items, 11L, "11");
        layOut(list);
        adapter.updateItems(items, 22L, "22");
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("?from_item.i=7&brandid.i=3&promotionid.i=11&saleType.i=0&preload=22", clicked.get(0));
        assertEquals("?promotionid.i=22&saleType.i=0&preload=22", clicked.get(1));
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 1000);
    }
}
