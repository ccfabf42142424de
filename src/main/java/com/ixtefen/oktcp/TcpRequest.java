/*
 * Holds an outgoing TCPMessage with a timeout and a tag. TcpRequestBuilder gathers these values,
 * and build() passes it to the constructor, which copies each field through the builder's static
 * getters.
 */
package com.ixtefen.oktcp;

import com.ixtefen.tcpcore.TCPMessage;

public class TcpRequest {
    public int timeout;
    public TCPMessage message;
    public String tag;

    public String getTag() {
        return tag;
    }


    public TCPMessage getMessage() {
        return message;
    }

    /**
     * Reads the id from the message, so a request built without message() throws a
     * NullPointerException here.
     */
    public String getRequestId (){
        return message.getRequestId();
    }

    public int getTimeout() {
        return timeout;
    }

    public static final class TcpRequestBuilder {

        /**
         * Defaults to 30 * 1000 = 30000 when timeout() is never called.
         */
        public int timeout= 30*1000;
        public TCPMessage message;
        public String tag;

        public static TCPMessage getMessage(TcpRequestBuilder b) {
            return b.message;
        }

        public static int getTimeout(TcpRequestBuilder b) {
            return b.timeout;
        }

        public static String getTag(TcpRequestBuilder b) {
            return b.tag;
        }

        public TcpRequest build() {
            return new TcpRequest(this);
        }

        public TcpRequestBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public TcpRequestBuilder message(TCPMessage message) {
            this.message = message;
            return this;
        }

        public TcpRequestBuilder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }
    }

    /**
     * Field values are copied when the request is built, so later changes on the builder do not
     * reach this request, although the TCPMessage object itself is shared.
     */
    public TcpRequest(TcpRequestBuilder builder) {
        this.message= TcpRequestBuilder.getMessage(builder);
        this.timeout=TcpRequestBuilder.getTimeout(builder);
        this.tag=TcpRequestBuilder.getTag(builder);
    }
}
