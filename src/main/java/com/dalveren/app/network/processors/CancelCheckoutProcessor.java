/*
 * Handles the reply to command 124, which cancels a checkout, and on success updates the locally
 * cached checkout and order data. The processor parses a ResponseCommon, takes the originating
 * CheckoutRequest out of the registry and passes both to a CancelCheckoutHandler from the
 * application component, which holds the five stores it changes. A nonzero error code, or -100 for
 * a transport error, posts CANCEL_CHECKOUT_ERROR and leaves the stores untouched. Success posts
 * CANCEL_CHECKOUT_SUCCESS with the request id.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.CheckoutIdStore;
import com.dalveren.app.data.store.CheckoutItemStore;
import com.dalveren.app.data.store.OrderNotiStore;
import com.dalveren.app.data.store.order.OrderDetailStore;
import com.dalveren.app.data.store.order.OrderListStore;
import com.dalveren.app.data.viewmodel.OrderKey;
import com.dalveren.app.database.orm.bean.DBCheckoutItem;
import com.dalveren.app.database.orm.bean.DBCheckoutOrder;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.CheckoutRequest;
import com.dalveren.app.network.request.order.OrderDetailRequest;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CancelCheckoutProcessor extends BaseProcessor {
    @Override
    public void handleResponse(byte[] bytes, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(bytes, 0, length, ResponseCommon.class);
        removeRequest(response.requestid);

        // findRequest removes the request from RequestRegistry, so a second reply with the same id
        // finds null; a request of another type fails this cast, and the exception ends
        // handleResponse.
        CheckoutRequest request = (CheckoutRequest) findRequest(response.requestid);
        CancelCheckoutHandler.processCancel(getHandler(), response, request);
    }

    @Override
    public void onFailure(String response) {
        CancelCheckoutHandler.processError(getHandler(), new ResponseCommon.Builder().errcode(-100).build());
    }

    public final CancelCheckoutHandler getHandler() {
        return ShopeeApplication.get().getComponent().cancelCheckoutProcess();
    }

    @Override
    public int getCommandId() {
        return 124;
    }

    public static class CancelCheckoutHandler {

        public final CheckoutIdStore checkoutStore;
        public final OrderListStore orderListStore;
        public final OrderDetailStore orderDetailStore;
        public final CheckoutItemStore checkoutItemStore;
        public final OrderNotiStore orderCacheStore;

        public CancelCheckoutHandler(CheckoutIdStore checkoutStore, CheckoutItemStore checkoutItemStore,
                                     OrderDetailStore orderDetailStore,
                                     OrderListStore orderListStore, OrderNotiStore orderCacheStore,
                                     Tracker tracker) {
            this.checkoutStore = checkoutStore;
            this.checkoutItemStore = checkoutItemStore;
            this.orderDetailStore = orderDetailStore;
            this.orderListStore = orderListStore;
            this.orderCacheStore = orderCacheStore;
        }

        public static void processCancel(CancelCheckoutHandler handler, ResponseCommon response, CheckoutRequest request) {
            handler.handleCancel(response, request);
        }

        public static void processError(CancelCheckoutHandler handler, ResponseCommon response) {
            handler.postError(response);
        }

        public final boolean checkSuccess(ResponseCommon response) {
            boolean isSuccess = response.errcode == 0;
            if (!isSuccess) {
                postError(response);
            }
            return isSuccess;
        }

        public final void postError(ResponseCommon response) {
            EventBus.post("CANCEL_CHECKOUT_ERROR",
                    new EventData(new ResponseCommonData(response.errcode, response.err_message, response)),
                    EventBus.BusType.NETWORK_BUS);
        }

        public final void handleCancel(ResponseCommon response, CheckoutRequest request) {
            if (!checkSuccess(response)) {
                return;
            }
            // The error code is checked before the request, so a failed reply posts an error even
            // when the request is gone, while a missing request on success posts nothing.
            if (request == null) {
                return;
            }
            long checkoutId = request.getCheckoutId();

            // The checkout id entry is dropped and the notification store is updated under the key
            // (false, 9) before any order is touched.
            checkoutStore.delete(checkoutId);
            orderCacheStore.updateCheckout(new OrderKey(false, 9), checkoutId);

            // The checkout item is read here, before it is deleted at the end, because its order
            // list drives the per-order updates.
            DBCheckoutItem item = checkoutItemStore.get(checkoutId);
            if (item != null) {
                List<DBCheckoutOrder> orderList = item.getOrders();
                if (orderList != null) {
                    List<DBOrderDetail> dbOrderDetails = new ArrayList<>();
                    OrderKey orderKey = new OrderKey(false, 4);
                    // For each order with a cached detail, the detail gets status 5 and the order
                    // is updated in both the order list and the notification store under the key
                    // (false, 4); orders without a cached detail skip these updates.
                    for (DBCheckoutOrder o : orderList) {
                        DBOrderDetail orderDetail = orderDetailStore.get(o.getOrderId());
                        if (orderDetail != null) {
                            orderDetail.setStatus(5);
                            dbOrderDetails.add(orderDetail);
                            orderListStore.updateOrder(orderKey, o.getOrderId());
                            orderCacheStore.updateOrder(orderKey, o.getOrderId());
                        }
                        new OrderDetailRequest().setOrderAndShop(o.getOrderId(), o.getShopId());
                    }
                    // Details are written in one batch after the loop; if no order had a cached
                    // detail, the batch is empty.
                    orderDetailStore.saveAll(dbOrderDetails);
                }
            }
            // This runs whether or not a checkout item was found.
            checkoutItemStore.delete(checkoutId);

            EventBus.post("CANCEL_CHECKOUT_SUCCESS", new EventData(response.requestid), EventBus.BusType.NETWORK_BUS);
        }
    }
}
