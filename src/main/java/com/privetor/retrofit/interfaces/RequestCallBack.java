/*
 * Combined callback with one method for a response body and one for failures.
 */
package com.privetor.retrofit.interfaces;

public interface RequestCallBack {
    void onSuccess(String response);

    void onFailure(int errorCode, String errorMessage, Throwable ex);
}
