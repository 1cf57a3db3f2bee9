/*
 * Wraps a bare LinearLayout with no bound children; the root field and getRoot both give back the
 * view passed to the constructor.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public LinearRootBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
