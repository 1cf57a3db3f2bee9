package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;

import com.ralrevel.ht_auction.module.mine.data.Tel;
import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item click handler for the contact list: dials the tapped number using the fragment's context.
 */
public final class ContactItemBinder extends Lambda implements Function2 {
    public final MineContactFragment fragment;

    public ContactItemBinder(MineContactFragment mineContactFragment) {
        super(2);
        this.fragment = mineContactFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) obj;
        Tel tel = (Tel) obj2;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(tel, "it");
        MineContactFragment mineContactFragment = this.fragment;
        // requireContext throws if the fragment is no longer attached, so a click arriving after
        // detach fails here instead of dialling.
        Context context = mineContactFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The number is handed to the dialer as given; no formatting or emptiness check is done
        // here.
        AppUtils.dial(context, tel.getValue());
        return Unit.INSTANCE;
    }
}
