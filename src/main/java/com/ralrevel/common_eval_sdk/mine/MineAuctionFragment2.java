/*
 * Shows a paged, refreshable list of the user's auction assets for the list status given in the
 * arguments. onViewCreated reads the status and stops with a message when it is 0 or below.
 * Otherwise it sets the refresh handler to launch AuctionListLoader, and sets up the RecyclerView
 * with a divider and AssetListSetup. onResume calls refresh every time the fragment resumes, so
 * the list reloads when the user comes back from a detail screen. The view binding comes from a
 * lifecycle-bound delegate that builds it with FragmentBindingFactory.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.binding.PageRefreshBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * 我的 - 拍卖列表
 */

public final class MineAuctionFragment2 extends Fragment {
    public static final Companion Companion;
    /**
     * Property reference passed to the delegate's getValue; index 0 stands for the binding
     * property.
     */
    public static final KProperty<Object>[] propertyRefs;
    /**
     * View-lifecycle delegate that produces the PageRefreshBinding through FragmentBindingFactory.
     */
    public final LifecycleViewBindingProperty binding;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(MineAuctionFragment2.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/FragmentMineAuctionBinding;", 0);
        Reflection.property1(reference);
        kPropertyArr[0] = reference;
        propertyRefs = kPropertyArr;
        Companion = new Companion();
    }

    /* 构造方法 */
    public MineAuctionFragment2() {
        // Handing the layout id to the Fragment constructor lets the default onCreateView inflate
        // it, so the binding can be built from the view in onViewCreated.
        super(R.layout.fragment_mine_auction);
        ConfigHolder.Companion companion = ConfigHolder.Companion;
        ConfigHolder.Companion companion2 = ConfigHolder.Companion;
        // The delegate is created in the constructor, but it only builds a binding from the view
        // when getValue is called.
        binding = (LifecycleViewBindingProperty) FragmentUtils.lifecycleBindViewWithOnDestroyAll(this, new FragmentBindingFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so on a valid status the refresh handler is already
        // assigned when this first refresh fires.
        getBinding7().refreshLayout.refresh();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int status = 0;
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments and a missing "status" key both leave the status at 0.
            status = arguments.getInt("status", 0);
        }
        // Example: a status of 0 shows the message with 0 appended and returns before any refresh
        // handler or adapter is installed.
        if (status <= 0) {
            FragmentUtils.showMessage("错误的列表状态: " + status);
            return;
        }
        PageRefreshLayout refreshLayout = getBinding7().refreshLayout;
        // An effectively final copy, so the local RefreshAction class can capture the status.
        final int status2 = status;
        final class RefreshAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                PageRefreshLayout onRefresh = (PageRefreshLayout) o;
                Intrinsics.checkNotNullParameter(onRefresh, "$this$onRefresh");
                // Each refresh starts an AuctionListLoader through ViewBindings.launch, giving it
                // the refreshing layout and this list's status.
                ViewBindings.launch(MineAuctionFragment2.this, new AuctionListLoader(onRefresh, status2, null));
                return Unit.INSTANCE;
            }

            public RefreshAction() {
                super(1);
            }
        }
        RefreshAction refreshAction = new RefreshAction();
        Objects.requireNonNull(refreshLayout);
        refreshLayout.onRefresh = refreshAction;
        RecyclerView recyclerView = getBinding7().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // The divider is added with the value 10 before the adapter is configured below.
        RecyclerViewUtils.addDivider(recyclerView, 10);
        // AssetListSetup gets the same status as the loader, so row binding and data loading use
        // one list status.
        FragmentUtils.setup(recyclerView, new AssetListSetup(status, this));
    }

    public final PageRefreshBinding getBinding7() {
        // Reads the binding through the delegate on every call instead of keeping it in a field.
        return (PageRefreshBinding) binding.getValue(this, propertyRefs[0]);
    }

    public static final class Companion {
    }

}
