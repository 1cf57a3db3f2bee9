package com.ralrevel.common_eval_sdk.listener;

/**
 * Receives the result of a screen started for one (the picked item, or null).
 */
public interface ResultListener {
    void onResult(Object result);
}
