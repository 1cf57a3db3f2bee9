/*
 * Configures the delete confirmation dialog. It adds a "确定" ("OK") button bound to
 * ConfirmDeleteClickListener, built with the same activity, address, adapter and holder, and then
 * adds a cancel button through DialogBuilder.addCancelButton. The four fields exist only to be
 * carried through to that listener.
 */
package com.ralrevel.ht_auction.module.mine;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmDialogBuilder extends Lambda implements Function1 {
   public final AddressListActivity activity;
   public final MineAddress address;
   public final BindingAdapter adapter;
   public final BindingAdapter.BindingViewHolder holder;

   public DeleteConfirmDialogBuilder(AddressListActivity activity, MineAddress address, BindingAdapter adapter, BindingAdapter.BindingViewHolder holder) {
      super(1);
      this.activity = activity;
      this.address = address;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object o) {
      DialogBuilder builder = (DialogBuilder)o;
      Intrinsics.checkNotNullParameter(builder, "$this$alert");
      // A new listener is built for each dialog, so it always refers to the row whose delete area
      // was tapped.
      builder.setButton("确定", new ConfirmDeleteClickListener(this.activity, this.address, this.adapter, this.holder));
      DialogBuilder.addCancelButton(builder);
      return Unit.INSTANCE;
   }
}
