/*
 * Interface with one accessor that returns an OrderConfig instance.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.domain.data.order.xfactory.OrderConfig;

public interface OrderLogicAPI {

    OrderConfig orderLogicProcessor();
}
