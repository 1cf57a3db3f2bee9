/*
 * Uses its identity hash masked to 16 bits as the request code, because Android permission request
 * codes must fit in the lower 16 bits.
 */
package com.ralrevel.common_eval_sdk.request;

import com.ralrevel.common_eval_sdk.permission.PermissionMarker;

/**
 * One system permission request: the permissions asked for and the holder the result goes back to.
 * Its hash code, kept within 16 bits, is the request code.
 */
public final class PermissionRequest {
    public final String[] permissions;
    /**
     * Mutable, and assigned after construction.
     */
    public PermissionMarker marker;

    public PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }

    @Override
    public int hashCode() {
        // Keeps the low 16 bits: an identity hash of 0x12345678 gives 0x5678, which is 22136.
        return super.hashCode() & 0xFFFF;
    }
}
