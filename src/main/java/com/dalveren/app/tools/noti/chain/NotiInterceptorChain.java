/*
 * Binds the generic chain to this package's request, result and item types; all behavior is
 * inherited.
 */
package com.dalveren.app.tools.noti.chain;

import com.dalveren.chain.sync.AbstractChain;

public class NotiInterceptorChain extends AbstractChain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {

}
