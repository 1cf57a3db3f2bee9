/*
 * Puts a name-and-description entry into a map the caller supplies, keyed by permission, and
 * addPermission simply forwards to register. The map must be mutable.
 */
package com.ralrevel.common_eval_sdk.registry;

import com.ralrevel.common_eval_sdk.permission.PermissionConfig;

import java.util.Map;

/**
 * Names and explains a runtime permission for the permission request dialog.
 */
public final class PermissionRegistry {
    private PermissionRegistry() {
    }

    public static void register(String name, String description, Map<String, PermissionConfig.PermissionInfo> map, String permission) {
        // Map.put replaces an earlier entry for the same permission, so the last call wins.
        map.put(permission, new PermissionConfig.PermissionInfo(name, description));
    }

    public static void addPermission(String name, String description, Map<String, PermissionConfig.PermissionInfo> map, String permission) {
        register(name, description, map, permission);
    }
}
