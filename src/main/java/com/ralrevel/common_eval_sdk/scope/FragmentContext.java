/*
 * Immutable wrapper around one FragmentManager reference, which it stores without checking.
 */
package com.ralrevel.common_eval_sdk.scope;

import androidx.fragment.app.FragmentManager;

/** The fragment manager a dialog of a screen is shown with. */
public final class FragmentContext {
    public final FragmentManager fragmentManager;

    public FragmentContext(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
