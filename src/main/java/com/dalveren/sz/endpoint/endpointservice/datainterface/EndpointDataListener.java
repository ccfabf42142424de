/*
 * Callbacks for endpoint data updates: one reports whether content changed, one signals readiness
 * for library use.
 */
package com.dalveren.sz.endpoint.endpointservice.datainterface;

import androidx.annotation.RestrictTo;

public interface EndpointDataListener {
    /**
     * 数据有更新时回调
     *
     * @param isChanged 是否有内容上的修改
     */
    void onDataChanged(boolean isChanged);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    void onDataReady();
}
