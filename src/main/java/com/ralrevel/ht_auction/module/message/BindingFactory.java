/*
 * Builds the page-list view binding for an activity from the views under the activity's root view:
 * the refresh layout, the recycler view and the title bar. The views are looked up in that order.
 * Before each lookup, the view's id is stored in i, so when a lookup returns null, i names the
 * first missing view.
 */
package com.ralrevel.ht_auction.module.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.PageListTitleBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin-style one-argument function that turns an activity into its PageListTitleBinding;
 * MessageListActivity hands it to the view binding delegate.
 */
public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ComponentActivity activity = (ComponentActivity)value;
        Intrinsics.checkNotNullParameter(activity, "activity");
        View root = ConfigHolder.getRootView(activity);
        // i always holds the id of the lookup in progress, so the error below reports the view
        // that was actually absent.
        int i = R.id.page_refresh_layout;
        PageRefreshLayout refreshLayout = (PageRefreshLayout)ViewBindings.findChildViewById(root, R.id.page_refresh_layout);
        if (refreshLayout != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.title_bar;
                HTTitleBar titleBar = (HTTitleBar)ViewBindings.findChildViewById(root, R.id.title_bar);
                if (titleBar != null) {
                    // The root is cast to LinearLayout, so the layout's top view must be a
                    // LinearLayout for the cast to succeed.
                    return new PageListTitleBinding((LinearLayout)root, refreshLayout, recyclerView, titleBar);
                }
            }
        }

        // Reached only when one of the three lookups returned null; the message carries the
        // resource name of the id left in i.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }
}
