/*
 * Binds a layout whose root is itself a PageRefreshLayout containing a list, so when built through
 * bind the root and refreshLayout fields, plus the pageRefresh alias, point at one object. bind
 * searches only for the list by id and throws a NullPointerException naming recycler_view if it is
 * absent.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageRefreshBinding implements ViewBinding {
    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PageRefreshLayout root;
    /** The refresh layout under the name the tab activities use. */
    public final PageRefreshLayout pageRefresh;

    public PageRefreshBinding(@NonNull PageRefreshLayout root, @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.pageRefresh = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PageRefreshBinding bind(@NonNull View rootView) {
        // The root view itself serves as the refresh layout.
        PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

        // The cast above runs before the lookup, so a root of the wrong type fails with
        // ClassCastException before any id is searched.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is passed both as root and, through the earlier cast, as refreshLayout,
            // which is what makes getRoot and refreshLayout the same view.
            return new PageRefreshBinding((PageRefreshLayout) rootView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
