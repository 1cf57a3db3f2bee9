/*
 * Shows a paged, pull-to-refresh list of auction assets and reloads it on demand with new query
 * parameters. The host calls refresh with a room id and filters; that replaces the stored query
 * and, once the view exists, triggers the refresh layout and scrolls to the top. Each refresh
 * callback cancels the previous load job and then launches a new refresh task on the fragment's
 * lifecycle scope. AssetItemBinder binds the rows and AssetItemClickAction handles taps.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.asset.AssetBinder;
import com.ralrevel.common_eval_sdk.asset.AssetFallback;
import com.ralrevel.common_eval_sdk.binding.PageRefreshRecyclerBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Job;

public final class AssetListFragment extends Fragment {
    public static final KProperty<Object>[] propertyRefs;

    /**
     * The most recent refresh job, or null before the first refresh; it is replaced on each
     * refresh after the old one is cancelled.
     */
    public Job loadJob;
    public final LifecycleViewBindingProperty binding;
    /**
     * Query parameters, rebuilt in full by each call to refresh.
     */
    public final HashMap<String, String> pendingArgs;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(AssetListFragment.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/FragmentAssetListBinding;", 0);
        propertyRefs = properties;
    }

    public AssetListFragment() {
        super(R.layout.fragment_asset_list);
        // Only touches the default callback; the values are not used.
        ConfigHolder.Callback defaultCallback = ConfigHolder.DEFAULT_CALLBACK;
        ConfigHolder.Callback defaultCallback2 = ConfigHolder.DEFAULT_CALLBACK;
        this.binding = (LifecycleViewBindingProperty) FragmentUtils.viewBinding(this, new BindingFactory());
        this.pendingArgs = new HashMap<>();
    }

    public final PageRefreshRecyclerBinding getBinding() {
        KProperty<Object> kProp = propertyRefs[0];
        // Resolving the delegate builds the binding from the fragment's view through requireView,
        // so call this only while that view exists.
        return (PageRefreshRecyclerBinding) this.binding.getValue(this, kProp);
    }

    public final void refreshToTop() {
        PageRefreshLayout refreshLayout = getBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.pageRefreshLayout");
        refreshLayout.refresh();
        getBinding().recyclerView.scrollToPosition(0);
    }

    /**
     * Replaces the query with the room and its chosen filters, then reloads from the first page.
     */
    public final void refresh(long auctionId, HashMap<String, String> params) {
        pendingArgs.clear();
        pendingArgs.putAll(params);
        // Written after putAll, so the room id wins over any auction_id already in params; for
        // example, params {brand=x} with id 42 give {brand=x, auction_id=42}.
        pendingArgs.put("auction_id", String.valueOf(auctionId));
        // Before onViewCreated or after the view is gone, getBinding would fail, so in those cases
        // only the parameters are stored.
        if (getView() != null) {
            refreshToTop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        PageRefreshLayout refreshLayout;
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = getBinding().refreshLayout;
        refreshLayout.onRefresh = new onRefreshAction();
        recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        RecyclerViewUtils.addDivider(recyclerView, 10);
        FragmentUtils.setup(recyclerView, new setupAdapterAction());
    }

    public final class onRefreshAction extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            PageRefreshLayout $this$onRefresh = (PageRefreshLayout) o;
            Intrinsics.checkNotNullParameter($this$onRefresh, "$this$onRefresh");
            // Cancel the previous load before starting a new one.
            Job job = AssetListFragment.this.loadJob;
            if (job != null) {
                // Cancelling here stops an earlier load that is still running from competing with
                // the new one.
                job.cancel(null);
            }
            AssetListFragment.this.loadJob = FragmentUtils.launch(FragmentUtils.getLifecycleScope(AssetListFragment.this), null, new AssetRefreshTask($this$onRefresh, AssetListFragment.this, null), 3);
            return Unit.INSTANCE;
        }

        onRefreshAction() {
            super(1);
        }
    }

    public final class setupAdapterAction extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object o, Object o1) {
            BindingAdapter $this$setup = (BindingAdapter) o;
            RecyclerView it = (RecyclerView) o1;
            // Either branch registers AssetsInfo with the adapter: through addInterfaceType when
            // the check passes, otherwise directly in the type pool.
            if (Concat.isInterface($this$setup, "$this$setup", it, "it", AssetsInfo.class)) {
                $this$setup.addInterfaceType(AssetsInfo.class, new AssetBinder());
            } else {
                $this$setup.typePool.put(AssetsInfo.class, new AssetFallback());
            }
            // The shared AssetItemBinder binds every row; the click action gets this fragment so
            // its tasks run in the fragment's scope.
            $this$setup.onBind(AssetItemBinder.INSTANCE);
            RecyclerViewUtils.addItemClickListener($this$setup, new AssetItemClickAction(AssetListFragment.this));
            return Unit.INSTANCE;
        }

        setupAdapterAction() {
            super(2);
        }
    }
}
