/*
 * Sets up a BRV BindingAdapter for StashItem rows. The type is registered with
 * BasicItemTypeResolver, so every row gets the basic layout, and StashItemBinder is installed to
 * bind each holder. The recyclerView parameter is unused.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.stash.data.StashItem;

import java.lang.reflect.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StashItemSetup extends Lambda implements Function2 {
    public static final StashItemSetup INSTANCE = new StashItemSetup();

    public StashItemSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object adapter, Object recyclerView) {
        BindingAdapter bindingAdapter = (BindingAdapter) adapter;
        BasicItemTypeResolver basicItemTypeResolver = BasicItemTypeResolver.INSTANCE;
        // interface types are registered apart from concrete classes
        if (Modifier.isInterface(StashItem.class.getModifiers())) {
            // An interface is registered through addInterfaceType so that the classes implementing
            // it match.
            bindingAdapter.addInterfaceType(StashItem.class, (Function2) basicItemTypeResolver);
        } else {
            // A concrete class is keyed directly in typePool, which the adapter reads to find the
            // layout per model class.
            Map map = bindingAdapter.typePool;
            map.put(StashItem.class, basicItemTypeResolver);
        }
        // The binder runs for every holder this adapter binds.
        bindingAdapter.onBind(StashItemBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
