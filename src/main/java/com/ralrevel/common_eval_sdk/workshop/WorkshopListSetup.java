/*
 * Setup callback for the workshop list's BindingAdapter. It registers the WorkShopInfo row layout,
 * installs the shared row binder, and attaches a click handler tied to the owning fragment. The
 * RecyclerView argument is only null-checked and is not otherwise used here.
 */
package com.ralrevel.common_eval_sdk.workshop;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.workshop.data.WorkShopInfo;

import java.lang.reflect.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class WorkshopListSetup extends Lambda implements Function2 {
    public final WorkShopFragment fragment;

    public WorkshopListSetup(WorkShopFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingAdapter $this$setup = (BindingAdapter) o;
        RecyclerView it = (RecyclerView) o1;
        Intrinsics.checkNotNullParameter($this$setup, "$this$setup");
        Intrinsics.checkNotNullParameter(it, "it");
        WorkshopLayoutProvider layoutProvider = WorkshopLayoutProvider.INSTANCE;
        // Interface types and concrete types are registered in different places.
        if (Modifier.isInterface(WorkShopInfo.class.getModifiers())) {
            // Checks that the provider really is a two-argument function before it is cast or
            // stored.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(layoutProvider, 2);
            $this$setup.addInterfaceType(WorkShopInfo.class, (Function2) layoutProvider);
        } else {
            // For a concrete class, the layout callback goes straight into the adapter's typePool
            // map, keyed by WorkShopInfo's class.
            Map typePool = $this$setup.typePool;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(layoutProvider, 2);
            typePool.put(WorkShopInfo.class, layoutProvider);
        }
        $this$setup.onBind(WorkshopItemBinder.INSTANCE);
        // A new handler is built for each setup and holds this fragment, so clicked actions run
        // with that fragment's context.
        RecyclerViewUtils.addItemClickListener($this$setup, new WorkshopItemClickHandler(this.fragment));
        return Unit.INSTANCE;
    }

}
