package com.ralrevel.common_eval_sdk.permission;

/**
 * Single-method callback interface that takes no arguments and returns nothing.
 */
public interface PermissionTask {
    void execute();
}
