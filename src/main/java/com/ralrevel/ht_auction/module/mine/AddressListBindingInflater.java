/*
 * Builds the address list's LinearRefreshBinding by finding each required child view under the
 * activity's root view. It checks fl_add, page_refresh_layout, recycler_view, title_bar and tv_add
 * in that order. At the first missing view it stops and throws a NullPointerException that names
 * that view's resource id. AddressListActivity passes an instance to its view-binding delegate,
 * which calls invoke with the activity.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.LinearRefreshBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressListBindingInflater extends Lambda<LinearRefreshBinding> implements Function1<ComponentActivity, LinearRefreshBinding> {
    public AddressListBindingInflater() {
        super(1);
    }

    @Override
    public LinearRefreshBinding invoke(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View findRootView = ConfigHolder.getActivityRoot(activity);
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found; e.g. if recycler_view is missing, the message names recycler_view.
        int id = R.id.fl_add;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(findRootView, id);
        if (frameLayout != null) {
            id = R.id.page_refresh_layout;
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(findRootView, id);
            if (pageRefreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(findRootView, id);
                if (recyclerView != null) {
                    id = R.id.title_bar;
                    // The title bar must exist, but it is not stored in the binding.
                    HTTitleBar hTTitleBar = (HTTitleBar) ViewBindings.findChildViewById(findRootView, id);
                    if (hTTitleBar != null) {
                        id = R.id.tv_add;
                        TextView textView = (TextView) ViewBindings.findChildViewById(findRootView, id);
                        if (textView != null) {
                            // The root must be a LinearLayout, or this cast fails.
                            return new LinearRefreshBinding((LinearLayout) findRootView, frameLayout, pageRefreshLayout, recyclerView, textView);
                        }
                    }
                }
            }
        }
        String resourceName = findRootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
