/*
 * Finds a view by ID under a root and casts it to whatever type the caller assigns it to.
 */
package com.ralrevel.ht_auction.databinding;

import android.view.View;

/**
 * Lookup shared by the hand-written bindings of the auction screens: a view the layout lacks fails
 * at bind time with its resource name, as generated bindings do.
 */
public final class BindingViews {
    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its resource name for the error message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is erased, so a wrong view type fails with ClassCastException where the caller
        // stores the result, not here.
        return (T) view;
    }
}
