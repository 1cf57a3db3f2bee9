/*
 * Home screen fragment that shows a pull-to-refresh list of AuctionRoom items. Its view binding
 * comes from a lifecycle-bound delegate built with HomeBindingFactory. In onViewCreated it
 * attaches the refresh handler, adds a divider and sets up the adapter with the hall item layout,
 * the row binder and the click handler. onStart then triggers a refresh and scrolls to the top
 * each time the fragment starts, which relies on that setup having run first.
 */
package com.ralrevel.common_eval_sdk.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.binding.ConstraintRefreshBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.support.SetupChecks;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.module.home.data.AuctionRoom;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class HomeFragment extends Fragment {
    /**
     * Property references passed to the binding delegate's getValue; index 0 is the binding
     * property.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final LifecycleViewBindingProperty binding$delegate;

    static {
        // The reference is built once when the class loads, so getBinding passes the same one on
        // every call.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(HomeFragment.class, "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/FragmentHomeBinding;", 0);
        Reflection.property1(bindingReference);
        properties[0] = bindingReference;
        delegatedProperties = properties;
    }

    public HomeFragment() {
        super(R.layout.fragment_home);
        ConfigHolder.Companion companion = ConfigHolder.Companion;
        ConfigHolder.Companion companion2 = ConfigHolder.Companion;
        // The delegate builds the binding from the fragment's view with HomeBindingFactory, so
        // getBinding is only usable while that view exists.
        this.binding$delegate = (LifecycleViewBindingProperty) FragmentUtils.viewBinding(this, new HomeBindingFactory());
    }

    public final ConstraintRefreshBinding getBinding() {
        return (ConstraintRefreshBinding) this.binding$delegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // In the fragment lifecycle onStart runs after onViewCreated, so the onRefresh listener is
        // already attached when this refresh fires. Scrolling to position 0 puts the list back at
        // its top on each start.
        getBinding().refreshLayout.refresh();
        getBinding().recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PageRefreshLayout refreshLayout = getBinding().refreshLayout;
        final class RefreshListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                PageRefreshLayout layout = (PageRefreshLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$onRefresh");
                // Each refresh hands a new RefreshBlock for this layout to FragmentUtils.launch,
                // together with the fragment's lifecycle scope.
                FragmentUtils.launch(FragmentUtils.getLifecycleScope(HomeFragment.this), null,
                        new RefreshBlock(layout, null), 3);
                return Unit.INSTANCE;
            }

            public RefreshListener() {
                super(1);
            }
        }
        RefreshListener listener = new RefreshListener();
        // Throws before the assignment if the binding holds no refresh layout.
        Objects.requireNonNull(refreshLayout);
        refreshLayout.onRefresh = listener;
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        RecyclerViewUtils.addDivider(recyclerView, 10);
        final class RecyclerSetup extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                BindingAdapter adapter = (BindingAdapter) obj;
                // Interface models and concrete models are registered in different ways.
                if (SetupChecks.isInterfaceModel(adapter, "$this$setup", (RecyclerView) obj2, "it",
                        AuctionRoom.class)) {
                    // Both branches tie AuctionRoom to the same item_home_auction_hall layout;
                    // only the callback and the registration call differ.
                    adapter.addInterfaceType(AuctionRoom.class, new HallItemTypeAdder());
                } else {
                    adapter.typePool.put(AuctionRoom.class, new HallItemTypeFallback());
                }
                // The shared AuctionRoomViewBinder fills the rows, and clicks open the room's
                // detail screen through an AuctionRoomClickHandler bound to this fragment.
                adapter.onBind(AuctionRoomViewBinder.INSTANCE);
                RecyclerViewUtils.addItemClickListener(adapter, new AuctionRoomClickHandler(HomeFragment.this));
                return Unit.INSTANCE;
            }

            public RecyclerSetup() {
                super(2);
            }
        }
        // Setup runs in onViewCreated, so each new view of the fragment is configured again.
        FragmentUtils.setup(recyclerView, new RecyclerSetup());
    }
}
