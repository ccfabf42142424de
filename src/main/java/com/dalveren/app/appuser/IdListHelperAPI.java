/*
 * Interface whose five accessors each return one data store object.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActionListStore;
import com.dalveren.app.data.store.CheckoutIdStore;
import com.dalveren.app.data.store.CustomerOrderIdStore;
import com.dalveren.app.data.store.order.ReturnIdStore;

public interface IdListHelperAPI {

    CheckoutIdStore checkoutIdStore();

    ActionIdListStore provideActionIdListStore();

    /**
     * Returns an ActionListStore, not a customer id store type.
     */
    ActionListStore myCustomerIdStore();

    CustomerOrderIdStore customerOrderIdStore();

    ReturnIdStore returnIdStore();
}
