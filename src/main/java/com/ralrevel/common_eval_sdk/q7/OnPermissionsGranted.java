/*
 * A single callback with no arguments, so a lambda can be passed.
 */
package com.ralrevel.common_eval_sdk.q7;

/**
 * Runs once the permissions asked for are granted.
 */
public interface OnPermissionsGranted {
    void onGranted();
}
