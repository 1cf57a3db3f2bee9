/*
 * Runs when the confirm button of the delete dialog is pressed. It launches DeleteAddressCoroutine
 * from the activity with the address id. It also hands the coroutine a RemoveAddressAction built
 * from the same address, activity, adapter and row holder, so the row can be taken out of the
 * list. Whether and when that action runs is decided inside the coroutine.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.DialogInterface;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.mine.DeleteAddressCoroutine;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ConfirmDeleteClickListener extends Lambda implements Function1 {
   public final AddressListActivity activity;
   public final MineAddress address;
   public final BindingAdapter adapter;
   public final BindingAdapter.BindingViewHolder holder;

   public ConfirmDeleteClickListener(AddressListActivity activity, MineAddress address, BindingAdapter adapter, BindingAdapter.BindingViewHolder holder) {
      super(1);
      this.activity = activity;
      this.address = address;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((DialogInterface)o, "it");
      AddressListActivity host = this.activity;
      String id = this.address.getId();
      // The removal action is built here but not invoked. It is passed to the coroutine, so the
      // local list changes only through that path.
      RemoveAddressAction removeAction = new RemoveAddressAction(this.address, this.activity, this.adapter, this.holder);
      KProperty<Object>[] properties = AddressListActivity.$$delegatedProperties;
      // Fails fast with NullPointerException if the activity reference is null, before any
      // coroutine is started.
      Objects.requireNonNull(host);
      ViewUtils.launch(host, new DeleteAddressCoroutine(id, host, removeAction, null));
      return Unit.INSTANCE;
   }
}
