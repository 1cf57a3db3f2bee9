/*
 * Callback that receives a response body as a String.
 */
package com.privetor.retrofit.interfaces;

public interface Success {
    void onSuccess(String response);

}
