/*
 * Fragment showing a pull-to-refresh list of MineAssetInfo rows in fragment_mine_auction. The
 * binding is built lazily from the fragment's view through the delegate. onViewCreated makes each
 * refresh launch an OrderListLoader and configures the adapter's row type, binding, row clicks and
 * tv_sure clicks. onResume then refreshes every time the fragment comes to the foreground. Binding
 * reads are only valid while a view exists, because BindingFactory calls requireView.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.binding.PageRefreshBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.delegate.ViewBindingDefaults;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;

public final class MineAuctionFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * A second name for the same empty Companion object.
     */
    public static final Companion companion = Companion;
    /**
     * getBinding passes PROPERTIES[0] to the delegate, so the static block has to fill this array
     * before any binding is read.
     */
    public static final KProperty<Object>[] PROPERTIES;
    /**
     * Built in the constructor by FragmentUtils.viewBinding with BindingFactory, and read only
     * through getBinding.
     */
    public final LifecycleViewBindingProperty binding;

    public static final class Companion {
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        public final Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws IllegalStateException before onCreateView or after the view is
            // destroyed, so the binding cannot be made outside that window.
            return PageRefreshBinding.bind(fragment.requireView());
        }
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        // Reflective reference to the binding property, which the delegate receives as its
        // KProperty argument on each read.
        kPropertyArr[0] = (KProperty<Object>) Reflection.property1(new PropertyReference1Impl(MineAuctionFragment.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/FragmentMineAuctionBinding;", 0));
        PROPERTIES = kPropertyArr;
    }

    public MineAuctionFragment() {
        // Passing the layout id lets Fragment inflate fragment_mine_auction itself, so
        // BindingFactory only binds a view that already exists.
        super(R.layout.fragment_mine_auction);
        ViewBindingDefaults.Callback callback = ViewBindingDefaults.callback;
        ViewBindingDefaults.Callback callback2 = ViewBindingDefaults.callback;
        this.binding = (LifecycleViewBindingProperty) FragmentUtils.viewBinding(this, new BindingFactory());
    }

    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so onRefresh is already assigned when this first
        // refresh fires. Later resumes reload the list again.
        getBinding().refreshLayout.refresh();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PageRefreshLayout pageRefreshLayout = getBinding().refreshLayout;
        final class RefreshAction extends Lambda implements Function1 {
            public final Object invoke(Object obj) {
                PageRefreshLayout layout = (PageRefreshLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$onRefresh");
                MineAuctionFragment fragment = MineAuctionFragment.this;
                // Every refresh launches a new OrderListLoader, handing it the refreshing layout
                // and this fragment.
                ViewBindings.launchInFragment(fragment, new OrderListLoader(layout, fragment, null));
                return Unit.INSTANCE;
            }

            public RefreshAction() {
                super(1);
            }
        }
        RefreshAction refreshAction = new RefreshAction();
        // Throws NullPointerException if the binding has no refreshLayout, before the callback is
        // assigned.
        Objects.requireNonNull(pageRefreshLayout);
        pageRefreshLayout.onRefresh = refreshAction;
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        RecyclerViewUtils.addDivider(recyclerView, 10);
        final class AdapterSetup extends Lambda implements Function2 {
            public final Object invoke(Object obj, Object obj2) {
                BindingAdapter adapter = (BindingAdapter) obj;
                RecyclerView list = (RecyclerView) obj2;
                Intrinsics.checkNotNullParameter(adapter, "$this$setup");
                Intrinsics.checkNotNullParameter(list, "it");
                AssetLayoutTypeResolverDup itemLayout = AssetLayoutTypeResolverDup.INSTANCE;
                // An interface is registered through addInterfaceType, while a class goes straight
                // into typePool keyed by MineAssetInfo.class. Both branches use
                // AssetLayoutTypeResolverDup, so rows get the same layout either way.
                if (Modifier.isInterface(MineAssetInfo.class.getModifiers())) {
                    // Throws ClassCastException unless the resolver is a two-argument function,
                    // before it is stored.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(itemLayout, 2);
                    adapter.addInterfaceType(MineAssetInfo.class, (Function2) itemLayout);
                } else {
                    Map typePool = adapter.typePool;
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(itemLayout, 2);
                    typePool.put(MineAssetInfo.class, itemLayout);
                }
                adapter.onBind(AssetStatusBindLambda.INSTANCE);
                RecyclerViewUtils.addItemClickListener(adapter, new OrderItemClickLambda(MineAuctionFragment.this));
                int[] ids = new int[1];
                int i = 0;
                ids[0] = R.id.tv_sure;
                ConfirmReceiptDialogHandler sureClick = new ConfirmReceiptDialogHandler(MineAuctionFragment.this);
                // Registers sureClick for each id in ids, here only tv_sure. Each id is stored
                // with the handler paired to Boolean.FALSE.
                while (i < 1) {
                    int id = ids[i];
                    i++;
                    adapter.clickListeners.put(id, new Pair<>(sureClick, Boolean.FALSE));
                }
                // The same handler is also the adapter-wide onClick, so it sees both the per-id
                // registration and the general click path.
                adapter.onClick = sureClick;
                return Unit.INSTANCE;
            }

            public AdapterSetup() {
                super(2);
            }
        }
        FragmentUtils.setupAdapter(recyclerView, new AdapterSetup());
    }

    public final PageRefreshBinding getBinding6() {
        // Returns the same instance as getBinding, since both read the one delegate.
        return getBinding();
    }

    public final PageRefreshBinding getBinding() {
        // The first read after view creation makes the delegate call BindingFactory. Later reads
        // return that binding.
        return (PageRefreshBinding) this.binding.getValue(this, PROPERTIES[0]);
    }
}
