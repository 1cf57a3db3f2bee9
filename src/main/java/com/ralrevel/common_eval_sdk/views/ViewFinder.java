/*
 * A single lookup, passed to androidx ViewBindings.findChildViewById, which searches inside the
 * root's children for the id.
 */
package com.ralrevel.common_eval_sdk.views;

import android.view.View;

/** Finds the views a hand-made binding needs (null when the layout lacks one). */
public final class ViewFinder {
    public static View findRequiredView(View root, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(root, id); }
}
