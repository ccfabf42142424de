/*
 * Asks for the wallet of the type in walletType through the ProtoRequest path of doSend, then
 * records this request in RequestRegistry.
 */
package com.dalveren.app.network.request;

import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.protocol.action.GetWallet;
import com.squareup.wire.Message;

public class GetWalletRequest extends BaseRequest implements ProtoRequest {
	public int walletType;

	@Override
	public Message buildMessage() {
		return new GetWallet.Builder()
				.requestid(getNetworkHandler().getRequestId())
				.wallet_type(walletType)
				.build();
	}

	@Override
	public void doSend() {
		super.doSend();
		// Registration runs after super.doSend has already handed the packet to NetworkManager.
		RequestRegistry.getInstance().putRequest(this);
	}

	public int getWalletType() {
		return walletType;
	}

	@Override
	public int getRequestType() {
		return 226;
	}
}
