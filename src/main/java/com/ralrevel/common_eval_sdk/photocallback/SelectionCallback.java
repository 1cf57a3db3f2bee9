/*
 * Both methods take an index into the current folder's list; only selecting can refuse.
 */
package com.ralrevel.common_eval_sdk.photocallback;

/**
 * Selects or unselects the photo at a position of the album's current folder.
 */
public interface SelectionCallback {
    /** Returns false when the photo can't be selected (the limit is reached). */
    boolean selectPhoto(int position);

    /**
     * Returns nothing, so unselecting always goes ahead.
     */
    void unselectPhoto(int position);
}
