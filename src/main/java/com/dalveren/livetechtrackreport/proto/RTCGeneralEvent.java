package com.dalveren.livetechtrackreport.proto;

import com.squareup.wire.Message;

/**
 * Body of the live tech RTCGeneralEvent report (Wire message); its creator fills no fields yet.
 */
public final class RTCGeneralEvent extends Message {
}
