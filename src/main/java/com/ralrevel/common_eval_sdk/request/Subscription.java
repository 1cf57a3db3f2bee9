/*
 * Stores the permission set as given, without copying it, and as a raw Set, so its element type is
 * up to the caller.
 */
package com.ralrevel.common_eval_sdk.request;

import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;

import java.util.Set;

/** A permission request in the making: the host it is asked from and the permissions asked for. */
public final class Subscription {
    public final WeakRefHolder host;
    public final Set permissions;

    public Subscription(WeakRefHolder host, Set permissions) {
        this.host = host;
        this.permissions = permissions;
    }
}
