/*
 * Holds an integer code and a success flag. DEFAULT is code 0 with failure.
 */
package com.ixtefen.oktcp;

public class TcpResult {
    public static TcpResult DEFAULT = new TcpResult(0, false);
    public int code;
    public boolean success;

    public TcpResult(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    /**
     * Always marks success. Failures need the constructor with false.
     */
    public static TcpResult ofCode(int code) {
        return new TcpResult(code, true);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }
}
