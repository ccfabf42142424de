/*
 * Builds the body of the endpoint report event by reading strings and ints by index from the
 * shared field store. It relies on the base class to wrap that body with the common header. The
 * event and scene ids it passes up go into every header this creator produces.
 */
package com.dalveren.sz.endpoint.dialtest.reporter.creator;

import com.dalveren.sz.endpoint.dialtest.reporter.DetectFieldStore;
import com.dalveren.sz.endpoint.dialtest.reporter.MMCEndpointDetectEvent;
import com.dalveren.sz.endpoint.dialtest.reporter.proto.MMCEndpointDetectEventID;
import com.dalveren.sz.endpoint.dialtest.reporter.proto.MMCEndpointDetectSceneID;

public class DetectMessageCreator extends AbstractDetectEventCreator<MMCEndpointDetectEvent> {

    /**
     * A null store is replaced by an empty one in the base constructor, so params is never null in
     * buildBody.
     */
    public DetectMessageCreator(DetectFieldStore fieldStore) {
        super(fieldStore,
                MMCEndpointDetectEventID.MMCEndpointDetectReportEvent.getValue(),
                MMCEndpointDetectSceneID.MMCEndpointScene.getValue());

    }

    @Override
    public MMCEndpointDetectEvent buildBody(int id) {
        return new MMCEndpointDetectEvent.Builder()
                .domain(params.getString(12))
                .oper(params.getString(13))
                .loop(params.getInt(8))
                .server_ip(params.getString(14))
                .dns_cost(params.getInt(9))
                .ping_cost(params.getInt(10))
                .mtr_routers(params.getString(10))
                .mtr_costs(params.getString(11))
                .mtr_lost_rate(params.getString(9))
                .http_download_speed(params.getInt(17))
                .http_download_code(params.getInt(18))
                .build();
    }
}
