/*
 * The view passed is the clicked item's view, and the position is its index in the list.
 */
package com.ralrevel.common_eval_sdk.photocallback;

import android.view.View;

/**
 * Click on the item at a position of an album list (photo grid or folder list).
 */
public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
