/*
 * Callback that receives the error code, message and cause of a failed request.
 */
package com.privetor.retrofit.interfaces;

public interface Failure {
    void onFailure(int errorCode, String errorMessage, Throwable ex);
}
