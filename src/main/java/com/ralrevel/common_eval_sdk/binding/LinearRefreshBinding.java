/*
 * Keeps a LinearLayout root with a frame container, a PageRefreshLayout, a list and a title text
 * view in final fields, and also exposes three of them under a second set of names.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearRefreshBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout root;
    /** The same views under the names the address list uses. */
    public final FrameLayout flAdd;
    public final TextView tvAdd;
    public final PageRefreshLayout pageRefreshLayout;

    /**
     * The alias assignments reuse the same arguments, so flAdd is frameContainer and tvAdd is
     * titleText for the binding's life.
     */
    public LinearRefreshBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameContainer, @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.flAdd = frameContainer;
        this.tvAdd = titleText;
        this.pageRefreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
