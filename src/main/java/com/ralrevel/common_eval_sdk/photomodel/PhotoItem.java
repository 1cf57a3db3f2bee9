/*
 * The path is fixed, while checked changes as the selection changes.
 */
package com.ralrevel.common_eval_sdk.photomodel;

/**
 * One image of the album: its file path and whether it is in the current selection.
 */
public final class PhotoItem {
    public final String path;
    /**
     * Starts as false.
     */
    public boolean checked;

    public PhotoItem(String path) {
        this.path = path;
    }
}
