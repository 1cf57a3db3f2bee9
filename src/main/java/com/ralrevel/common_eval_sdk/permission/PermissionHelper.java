/*
 * Holds the activity and permissions from with until request passes them to a new Permission2
 * request. Each request call builds a fresh request, so one helper can ask again.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;

/**
 * Short form of a Permission2 request: with(activity, permissions).request(whatToDoWhenGranted).
 */
public final class PermissionHelper {
    public final Activity activity;
    public final String[] permissions;

    private PermissionHelper(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * The varargs array is stored as given, not copied.
     */
    public static PermissionHelper with(Activity activity, String... permissions) {
        return new PermissionHelper(activity, permissions);
    }

    public final void request(PermissionAction granted) {
        Permission2.create(activity, permissions).requestWith(granted);
    }
}
