/*
 * Unchecked, so callers need not declare it. The two constructors keep a message, and optionally
 * the cause.
 */
package com.ralrevel.common_eval_sdk.error;

/**
 * Stand-in for the camera library's camera exception (Fotoapparat is not served): raised when the
 * camera can't be opened, configured or used; handed to the error callback.
 */
public class CameraError extends RuntimeException {
    public CameraError(String message) {
        super(message);
    }

    public CameraError(String message, Throwable cause) {
        super(message, cause);
    }
}
