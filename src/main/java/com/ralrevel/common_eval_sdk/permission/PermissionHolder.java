/*
 * Marker stored on PermissionRequest so that PermissionFragment can reach the Builder that started
 * the request.
 */
package com.ralrevel.common_eval_sdk.permission;

public final class PermissionHolder implements PermissionMarker {
    public final Permission2.Builder builder;

    public PermissionHolder(Permission2.Builder builder) {
        this.builder = builder;
    }
}
