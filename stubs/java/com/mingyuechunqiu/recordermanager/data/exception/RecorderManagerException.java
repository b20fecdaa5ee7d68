// Stand-in for RecorderManager's RecorderManagerException (not served by any registry here): why a
// recording produced no file.
package com.mingyuechunqiu.recordermanager.data.exception;

public class RecorderManagerException extends Exception {
    private final int errorCode;

    public RecorderManagerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
