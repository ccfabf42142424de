/*
 * Base for action box callbacks; it differs from CommonHttpListener only by answering false to
 * needsResponseParse.
 */
package com.dalveren.app.network.http.actionbox;

import com.dalveren.core.net.CommonHttpListener;

public class ActionResponseCallback<T> extends CommonHttpListener<T> {

    @Override
    public boolean needsResponseParse() {
        return false;
    }
}
