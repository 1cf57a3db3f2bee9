/*
 * Keeps a RelativeLayout root and two inner RelativeLayout panels in final fields; getRoot returns
 * the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class TripleRelativeLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    @NonNull
    public final RelativeLayout root;

    /**
     * All three arguments are RelativeLayouts, so root, left and right panels are distinguished
     * only by position.
     */
    public TripleRelativeLayoutBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
