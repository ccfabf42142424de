/*
 * Stores the orders returned for checkout and reports the outcome. The processor decodes an order
 * list, removes the pending request and delegates to a handler from the application component. On
 * a non-zero errcode the handler posts GET_CHECKOUT_ORDER_FAIL with that code; otherwise it maps
 * each order to a DBOrderDetail, saves them and posts GET_CHECKOUT_ORDER_SUCCESS. Request failures
 * reach the same fail event with -100.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.order.OrderDetailStore;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.ListUtils;
import com.dalveren.protocol.action.ResponseOrderList;
import com.dalveren.protocol.shop.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckoutOrderProcessor extends BaseProcessor {
  @Override
  public void handleResponse(byte[] data, int size) throws IOException {
    ResponseOrderList responseOrderList = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseOrderList.class);
    removeRequest(responseOrderList.requestid);
    getHandler().handleResponse(responseOrderList);
  }

  @Override
  public void onFailure(String requestId) {
    getHandler().handleTimeout(requestId);
  }

  public final CheckoutOrderHandler getHandler() {
    return ShopeeApplication.get().getComponent().newCheckoutOrderProcessor();
  }


  @Override
  public int getCommandId() {
    return 112;
  }

  public static class CheckoutOrderHandler {
    public final OrderDetailStore orderStore;

    public CheckoutOrderHandler(OrderDetailStore orderStore) {
      this.orderStore = orderStore;
    }

    public final boolean isSuccess(ResponseOrderList responseOrderList) {
      if (responseOrderList.errcode == 0) {
        return true;
      } else {
        postError(responseOrderList.errcode);
        return false;
      }
    }

    /**
     * Server errors and timeouts both go through here, so listeners read one event type carrying
     * an Integer code.
     */
    public final void postError(int errcode) {
      EventBus.post("GET_CHECKOUT_ORDER_FAIL", new com.ixtefen.android.appkit.eventbus.EventData(Integer.valueOf(errcode)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseOrderList responseOrderList) {
      if (!isSuccess(responseOrderList))
        return;

      // An empty or absent order list skips saving, but success is still posted below.
      if (!ListUtils.isEmpty(responseOrderList.order)) {
        List<DBOrderDetail> checkoutOrderList = new ArrayList<>();
        for (Order order : responseOrderList.order) {
          DBOrderDetail dbOrderDetail = new DBOrderDetail();
          // null is passed for the OrderInfo argument here.
          DataMapper.fillDbOrderDetail(order, null, dbOrderDetail);
          checkoutOrderList.add(dbOrderDetail);
        }
        orderStore.saveOrders(checkoutOrderList);
      }

      EventBus.post("GET_CHECKOUT_ORDER_SUCCESS", new com.ixtefen.android.appkit.eventbus.EventData(),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleTimeout(String requestId) {
      // requestId is not used; the error is posted with code -100.
      postError(-100);
    }

  }
}
