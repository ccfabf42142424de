/*
 * Saves one page of a customer's order list. The processor decodes the response, removes the
 * pending request and delegates to a handler from the application component. On errcode 0 the
 * handler looks up the registered CustomerOrderListRequest, clears stored order ids when that
 * request starts at offset 0 or below, splits orders by status into pending ids and completed
 * details, and records the total count for the request's list type. It then writes counts,
 * completed ids, pending ids and details before posting CUSTOMER_ORDER_LIST_SAVED; a non-zero
 * errcode posts ORDER_LIST_ERROR with the code.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.CustomerOrderCountStore;
import com.dalveren.app.data.store.CustomerOrderIdStore;
import com.dalveren.app.data.store.order.OrderDetailStore;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.request.CustomerOrderListRequest;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.util.ListUtils;
import com.dalveren.protocol.action.OrderInfo;
import com.dalveren.protocol.action.ResponseOrderList;
import com.dalveren.protocol.shop.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerOrdersProcessor extends BaseProcessor {

  @Override
  public void handleResponse(byte data[], int size) throws IOException {
    ResponseOrderList responseOrderList = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseOrderList.class);
    removeRequest(responseOrderList.requestid);
    getHandler().handleResponse(responseOrderList);
  }

  public final CustomerOrdersHandler getHandler() {
    return ShopeeApplication.get().getComponent().customerOrdersProcessor();
  }

  @Override
  public int getCommandId() {
    return 32;
  }

  public static class CustomerOrdersHandler {
    public final CustomerOrderCountStore orderCountStore;
    public final CustomerOrderIdStore customerOrderStore;

    public CustomerOrdersHandler(CustomerOrderCountStore customerOrderCountStore,
                                 CustomerOrderIdStore customerOrderStore) {
      this.orderCountStore = customerOrderCountStore;
      this.customerOrderStore = customerOrderStore;
    }

    public final boolean isSuccess(ResponseOrderList responseOrderList) {
      if (responseOrderList.errcode == 0) {
        return true;
      } else {
        EventBus.post("ORDER_LIST_ERROR", new com.ixtefen.android.appkit.eventbus.EventData(responseOrderList.errcode),
            EventBus.BusType.NETWORK_BUS);
        return false;
      }
    }

    public void handleResponse(ResponseOrderList responseOrderList) {
      if (!isSuccess(responseOrderList))
        return;

      // The request supplies both the offset and the list type; when none is registered, the id
      // store is not cleared and no count entry is updated.
      CustomerOrderListRequest request = (CustomerOrderListRequest) RequestRegistry.getInstance().removeRequest(responseOrderList.requestid);
      // the first page replaces the stored order ids
      if (request != null && request.getOffset() <= 0) {
        customerOrderStore.clear();
      }

      if (!ListUtils.isEmpty(responseOrderList.order)) {
        OrderDetailStore orderStore = new OrderDetailStore();
        List<DBOrderDetail> orderList = new ArrayList<>();
        List<Long> pendingOrdersIds = new ArrayList<>();
        List<Long> completeOrdersIds = new ArrayList<>();
        Map<Integer, Integer> ordersCountMap = orderCountStore.getCounts();
        for (Order order : responseOrderList.order) {
          // Status 0 orders are kept only as ids in the pending list; no detail record is built
          // for them.
          if (order.status == 0) {

            pendingOrdersIds.add(order.orderid);

          } else {
            OrderInfo info = null;
            // The scan runs over every info entry, so if two share an order id the last one wins;
            // with no match, info stays null and is mapped as null.
            for(OrderInfo inf : responseOrderList.info){
              if(order.orderid.equals(inf.orderid)){
                info = inf;
              }
            }

              DBOrderDetail dbOrderDetail = new DBOrderDetail();
              DataMapper.fillDbOrderDetail(order, info, dbOrderDetail);
              orderList.add(dbOrderDetail);
              completeOrdersIds.add(order.orderid);
          }
        }

        // Counts are read, changed and written back as a whole map: only this list type's entry
        // changes, e.g. a list type 3 response with total_orders 12 sets key 3 to 12 and leaves
        // other keys as stored.
        if (request != null) {
          ordersCountMap.put(request.getListType(), responseOrderList.total_orders);
        }
        orderCountStore.saveCounts(ordersCountMap);
        // Only completed order ids go into the customer order id store; pending ids go to the
        // order store instead.
        customerOrderStore.saveOrderIds(completeOrdersIds);
        orderStore.savePendingOrders(pendingOrdersIds);
        orderStore.saveOrders(orderList);
      }

      // Posted also when the page has no orders, after any clear done above.
      EventBus.post("CUSTOMER_ORDER_LIST_SAVED", new com.ixtefen.android.appkit.eventbus.EventData(),
          EventBus.BusType.NETWORK_BUS);
    }
  }
}
