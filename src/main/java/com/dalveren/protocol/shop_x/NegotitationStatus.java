/*
 * Protobuf enum whose constants each carry a fixed wire number from 0 to 5, which getValue
 * exposes.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.ProtoEnum;

public enum NegotitationStatus implements ProtoEnum {
	NEGOTIATION_NOT_APPLICABLE(0),
	NEGOTIATION_INITIAL_STAGE(1),
	NEGOTIATION_PENDING(2),
	NEGOTIATION_NOT_INITIATED(3),
	NEGOTIATION_ONGOING(4),
	NEGOTIATION_TERMINATED(5);

	/**
	 * This explicit number is what goes on the wire, not the ordinal, so reordering the constants
	 * keeps encoded values intact.
	 */
	private final int value;

	private NegotitationStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
