/*
 * Builds the focus list's RefreshListBinding by finding page_refresh_layout and then recycler_view
 * under the activity's root, and wraps them together with the root. A missing view throws a
 * NullPointerException that names the resource id that was not found. MineFocusActivity passes an
 * instance to its view-binding delegate.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.RefreshListBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MineFocusBindingInflater extends Lambda<RefreshListBinding> implements Function1<ComponentActivity, RefreshListBinding> {
    public MineFocusBindingInflater() {
        super(1);
    }

    @Override
    public RefreshListBinding invoke(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View findRootView = ConfigHolder.getActivityRoot(activity);
        int id = R.id.page_refresh_layout;
        PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(findRootView, id);
        if (pageRefreshLayout != null) {
            // id is updated before each lookup, so the failure message names the missing view,
            // e.g. recycler_view when only the refresh layout exists.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(findRootView, id);
            if (recyclerView != null) {
                // The root must be a LinearLayout, or this cast fails.
                return new RefreshListBinding((LinearLayout) findRootView, pageRefreshLayout, recyclerView);
            }
        }
        String resourceName = findRootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
