/*
 * Builds the asset list's view binding from a fragment's existing view. The root of that view must
 * be the page refresh layout, and it must contain the recycler view.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.PageRefreshRecyclerBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View v = fragment.requireView();
        // The root view itself is cast, so a root of another type throws ClassCastException; the
        // same object serves as both the root and the refresh layout in the binding.
        PageRefreshLayout pagerefreshlayout = (PageRefreshLayout) v;
        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(v, R.id.recycler_view);
        if (recyclerview == null) {
            String s = v.getResources().getResourceName(R.id.recycler_view);
            // A missing recycler view fails at once, with the resource name of the id in the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        }
        return new PageRefreshRecyclerBinding(pagerefreshlayout, pagerefreshlayout, recyclerview);
    }

    public BindingFactory() {
        super(1);
    }
}
