/*
 * Holds a ConstraintLayout root and the MaterialToolbar inside it in final fields set once by the
 * constructor; getRoot returns the ConstraintLayout, not the toolbar.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ConstraintLayout root;

    public ToolbarBinding(@NonNull ConstraintLayout root, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
