package com.dalveren.livetechtrackreport.proto;

import com.squareup.wire.Message;

/**
 * Body of the live tech RTCExceptionEvent report (Wire message); its creator fills no fields yet.
 */
public final class RTCExceptionEvent extends Message {
}
