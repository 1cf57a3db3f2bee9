package com.ralrevel.common_eval_sdk.permission;

/**
 * Action that requestWith wraps in a WeakRefHolder before the request starts.
 */
public interface PermissionAction {
    void perform();
}
