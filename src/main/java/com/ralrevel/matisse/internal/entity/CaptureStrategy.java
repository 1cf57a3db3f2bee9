/*
 * Holds whether captured photos are public and which file provider authority to use. The
 * no-argument form gives a private strategy with a fixed default authority.
 */
package com.ralrevel.matisse.internal.entity;

/**
 * Where a photo taken from the picker is stored (file provider authority).
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy() {
        this(false, "com.huitong.yunhuipai.file-provider");
    }

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
