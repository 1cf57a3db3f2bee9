/*
 * Configures the SafeGuardActivity list adapter for SafeGuardLevel items. It registers the item
 * type, then installs SafeGuardLevelBinder for row binding and SafeGuardLevelClickHandler for row
 * clicks, both tied to the captured activity.
 */
package com.ralrevel.common_eval_sdk.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SafeGuardListSetup extends Lambda implements Function2 {
    public final SafeGuardActivity activity;

    public SafeGuardListSetup(SafeGuardActivity safeGuardActivity) {
        super(2);
        this.activity = safeGuardActivity;
    }

    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter bindingAdapter = (BindingAdapter) obj;
        RecyclerView recyclerView = (RecyclerView) obj2;
        // checks both parameters and tells whether the item type is an interface
        if (Concat.checkArgsAndIsInterface(bindingAdapter, "$this$setup", recyclerView, "it", SafeGuardLevel.class)) {
            // For an interface type the binder is added through addInterfaceType. Otherwise
            // SafeGuardLevelTypeBinderAlt is put into typePool keyed by the exact class.
            bindingAdapter.addInterfaceType(SafeGuardLevel.class, new SafeGuardLevelTypeBinder());
        } else {
            bindingAdapter.typePool.put(SafeGuardLevel.class, new SafeGuardLevelTypeBinderAlt());
        }
        // Assigning onBind directly replaces any bind callback set earlier on this adapter.
        bindingAdapter.onBind = new SafeGuardLevelBinder(this.activity);
        // The click handler receives both the activity and this adapter.
        RecyclerViewUtils.addItemClickListener(bindingAdapter, new SafeGuardLevelClickHandler(this.activity, bindingAdapter));
        return Unit.INSTANCE;
    }
}
