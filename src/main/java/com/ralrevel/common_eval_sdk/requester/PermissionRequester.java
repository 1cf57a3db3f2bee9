/*
 * Implementers start their own permission request when this is called, and nothing is returned.
 */
package com.ralrevel.common_eval_sdk.requester;

/**
 * A screen that asks for its runtime permissions when told to.
 */
public interface PermissionRequester {
    void requestPermission();
}
