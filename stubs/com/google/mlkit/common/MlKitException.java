// Stand-in for ML Kit's com.google.mlkit.common.MlKitException (ML Kit is not served on Maven Central).
package com.google.mlkit.common;

/** The exception an ML Kit task fails with; the code says why. */
public class MlKitException extends Exception {
    public static final int NOT_FOUND = 5;
    public static final int FAILED_PRECONDITION = 9;
    public static final int INTERNAL = 13;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
