package com.dalveren.app.network.processors.action;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.DaggerUserComponent;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.request.action.GetActionIdListRequest;
import com.dalveren.protocol.action.ResponseActionIdList;
import com.dalveren.protocol.shop.SimpleAction;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a notification folder: the server's first page replaces the folder's list; a refused one keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ActionGetIdListProcessorTest {

    private static byte[] reply(GetActionIdListRequest request, int errcode, List<SimpleAction> actions) {
        return new ResponseActionIdList.Builder().errcode(errcode)
                .requestid(request.getNetworkHandler().getRequestId()).simple_action_list(actions)
                .build().toByteArray();
    }

    private static GetActionIdListRequest firstPage(int folder) {
        GetActionIdListRequest request = new GetActionIdListRequest();
        RequestRegistry.getInstance().putRequest(request);
        request.fetchIdList(0, 20, folder);
        return request;
    }

    @Test
    public void firstPageReplacesTheFolderAndAFailureKeepsIt() throws Exception {
        ActionIdListStore store = ((DaggerUserComponent) ShopeeApplication.get().getComponent()).provideActionIdListStore();
        store.saveActionIds(Collections.singletonList(1L), 2);
        List<Object> failures = new ArrayList<>();
        EventBus.subscribe("ACTION_LIST_LOAD_FAIL", new EventSubscriber() {
            @Override
            public void onEvent(EventData event) {
                failures.add(event.data);
            }
        }, EventBus.BusType.NETWORK_BUS);

        byte[] page = reply(firstPage(2), 0, Arrays.asList(
                new SimpleAction.Builder().action_id(9L).createtime(100).build(),
                new SimpleAction.Builder().action_id(4L).createtime(90).build()));
        ProtoParser.getPacketProcessor(18).handleResponse(page, page.length);
        assertEquals(Arrays.asList(9L, 4L), store.getIdList(2));
        assertEquals(9L, store.getLatestId(2));

        byte[] refused = reply(firstPage(2), 3, Collections.emptyList());
        ProtoParser.getPacketProcessor(18).handleResponse(refused, refused.length);
        assertEquals(Collections.singletonList(3), failures);
        assertEquals(Arrays.asList(9L, 4L), store.getIdList(2));
    }
}
