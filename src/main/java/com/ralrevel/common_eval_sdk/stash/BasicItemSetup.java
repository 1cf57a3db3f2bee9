/*
 * Configures a BRV BindingAdapter for stash rows. invoke maps StashItem to StashBasicTypeResolver
 * for the layout id and installs BasicItemBinder to fill each row. The recyclerView argument is
 * not used.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.stash.data.StashItem;

import java.lang.reflect.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BasicItemSetup extends Lambda implements Function2 {
    public static final BasicItemSetup INSTANCE = new BasicItemSetup();

    public BasicItemSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object adapter, Object recyclerView) {
        BindingAdapter bindingAdapter = (BindingAdapter) adapter;
        StashBasicTypeResolver stashBasicTypeResolver = StashBasicTypeResolver.INSTANCE;
        // interface types are registered apart from concrete classes
        if (Modifier.isInterface(StashItem.class.getModifiers())) {
            // Interfaces go through addInterfaceType, so implementing classes also resolve to this
            // layout.
            bindingAdapter.addInterfaceType(StashItem.class, (Function2) stashBasicTypeResolver);
        } else {
            // A concrete class is put straight into the adapter's type pool, keyed by the exact
            // class.
            Map map = bindingAdapter.typePool;
            map.put(StashItem.class, stashBasicTypeResolver);
        }
        // Every bound holder of this adapter goes through BasicItemBinder.
        bindingAdapter.onBind(BasicItemBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
