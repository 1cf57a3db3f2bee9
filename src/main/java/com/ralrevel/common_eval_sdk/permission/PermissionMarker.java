/*
 * Type of PermissionRequest's marker; PermissionHolder is the implementation set by
 * GrantedCallback.
 */
package com.ralrevel.common_eval_sdk.permission;

public interface PermissionMarker {
}
