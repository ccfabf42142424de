package com.dalveren.app.ui.search;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.R;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching by tags: removing one tag searches again with the others, a two-word tag kept whole. */
@RunWith(RobolectricTestRunner.class)
public class SearchTagLayoutTest {

    @Test
    public void removingATagSearchesWithTheRemainingTags() {
        List<Object> queries = new ArrayList<>();
        EventBus.subscribe("SEARCH_TAG_REMOVED", new EventSubscriber() {
            @Override
            public void onEvent(EventData event) {
                queries.add(event.data);
            }
        }, EventBus.BusType.UI_BUS);
        SearchTagLayout bar = SearchTagLayoutInflated.build(RuntimeEnvironment.getApplication());
        bar.setTags(Arrays.asList("shoes", "red dress", "sale"));

        SearchTagItem sale = (SearchTagItem) bar.tagContainer.getChildAt(2);
        sale.findViewById(R.id.tag_cross).performClick();

        assertEquals(Arrays.asList("shoes \"red dress\""), queries);
        assertEquals("red dress", ((SearchTagItem) bar.tagContainer.getChildAt(1)).textView.getText().toString());
        assertEquals(3, bar.tagContainer.getChildCount()); // two tags and the closing spacer
    }
}
