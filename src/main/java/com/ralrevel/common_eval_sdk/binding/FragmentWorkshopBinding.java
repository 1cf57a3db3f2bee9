/*
 * Binds the workshop fragment's layout by finding its single required child, the menu list, under
 * an inflated root. bind is the only entry point that checks the layout; the constructor accepts
 * whatever views it is given.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huitong.yunhuipai.R;

/**
 * Binding of fragment_workshop: the workbench menu grid (rv_opt).
 */
public final class FragmentWorkshopBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView rvOpt;

    public FragmentWorkshopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOpt) {
        this.rootView = rootView;
        this.rvOpt = rvOpt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches the root's descendants for rv_opt and fails at once with a NullPointerException
     * naming the missing resource when it is absent. rootView must be the layout's LinearLayout
     * root, or the cast throws ClassCastException.
     */
    @NonNull
    public static FragmentWorkshopBinding bind(@NonNull View rootView) {
        RecyclerView rvOpt = ViewBindings.findChildViewById(rootView, R.id.rv_opt);
        if (rvOpt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_opt)));
        }
        return new FragmentWorkshopBinding((LinearLayout) rootView, rvOpt);
    }
}
