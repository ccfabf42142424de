/*
 * Outcome of a single print request, keyed by its request id and sent as type 1 on PrintEventBus.
 * The factories build its four outcomes: internal failure, connect failure, timeout and success.
 * Device.onPrintEvent finds the callback stored under the id. It calls success for
 * REQUEST_SUCCEEDED and fail with the error for either REQUEST_FAILED or REQUEST_TIME_OUT.
 */
package com.jallarex.wifiprinter.event;

public class PrintRequestEvent extends BasePrintingEvent {
    public String requestId;
    public PrintRequestStatus status;
    /**
     * Stays null for successful requests.
     */
    public PrintRequestError error;

    public PrintRequestEvent() {
        // Type 1 is the type that Device subscribes to.
        super(1);
    }

    public String getRequestId() {
        return requestId;
    }

    public PrintRequestStatus getStatus() {
        return status;
    }

    public void setStatus(PrintRequestStatus status) {
        this.status = status;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public PrintRequestError getError() {
        return error;
    }

    public void setError(PrintRequestError error) {
        this.error = error;
    }

    /**
     * ResponseHandler uses this when its Device has already been collected.
     */
    public static PrintRequestEvent createInternalFailure(String requestId) {
        PrintRequestEvent event = new PrintRequestEvent();
        event.setRequestId(requestId);
        event.setStatus(BasePrintingEvent.PrintRequestStatus.REQUEST_FAILED);
        event.setError(PrintRequestError.INTERNAL_ERROR);
        return event;
    }

    /**
     * Failure whose error is CANNOT_CONNECT_TO_PRINTER.
     */
    public static PrintRequestEvent createConnectFailure(String requestId) {
        PrintRequestEvent event = new PrintRequestEvent();
        event.setRequestId(requestId);
        event.setStatus(BasePrintingEvent.PrintRequestStatus.REQUEST_FAILED);
        event.setError(PrintRequestError.CANNOT_CONNECT_TO_PRINTER);
        return event;
    }

    /**
     * Gets the REQUEST_TIME_OUT status, which Device reports through the callback's fail method
     * together with PRINT_TIME_OUT.
     */
    public static PrintRequestEvent createTimeout(String requestId) {
        PrintRequestEvent event = new PrintRequestEvent();
        event.setRequestId(requestId);
        event.setStatus(BasePrintingEvent.PrintRequestStatus.REQUEST_TIME_OUT);
        event.setError(PrintRequestError.PRINT_TIME_OUT);
        return event;
    }

    /**
     * No error is set, so getError returns null for this event.
     */
    public static PrintRequestEvent createSuccess(String requestId) {
        PrintRequestEvent event = new PrintRequestEvent();
        event.setRequestId(requestId);
        event.setStatus(BasePrintingEvent.PrintRequestStatus.REQUEST_SUCCEEDED);
        return event;
    }
}
