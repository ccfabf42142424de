/*
 * Reasons a print request can fail, each with an integer id that equals its position in the
 * declaration.
 */
package com.jallarex.wifiprinter.event;

public enum PrintRequestError {
    CANNOT_CONNECT_TO_PRINTER(0),
    INVALID_REQUEST(1),
    INTERNAL_ERROR(2),
    CANNOT_WRITE_DATA_TO_PRINTER(3),
    PRINT_TIME_OUT(4);

    private int id;

    PrintRequestError(int id) {
        this.id = id;
    }

    public static PrintRequestError getError(int id) {
        // Ids 0 to 4 map to a value by array position; any other id returns null instead of
        // throwing.
        if (id >= 0 && id <= 4) {
            return PrintRequestError.values()[id];
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
