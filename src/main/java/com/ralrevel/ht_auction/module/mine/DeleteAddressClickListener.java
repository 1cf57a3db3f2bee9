/*
 * Debounced click handler for a row's delete area. It opens a confirm dialog titled "提示"
 * ("Notice") asking whether to delete this shipping address. It passes the activity, address,
 * adapter and holder to DeleteConfirmDialogBuilder, which adds the buttons. Nothing is deleted at
 * this step; deletion begins only from the dialog's confirm button.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteAddressClickListener extends Lambda implements Function1 {
   public final BindingAdapter.BindingViewHolder holder;
   public final MineAddress address;
   public final AddressListActivity activity;
   public final BindingAdapter adapter;

   public DeleteAddressClickListener(AddressListActivity activity, MineAddress address, BindingAdapter adapter, BindingAdapter.BindingViewHolder holder) {
      super(1);
      this.activity = activity;
      this.address = address;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((View)o, "it");
      AddressListActivity host = this.activity;
      // The same host activity is both the dialog's context and the target later passed on for the
      // deletion.
      ViewUtils.showConfirmDialog(host, "提示", "您确定要删除该收件地址吗？", new DeleteConfirmDialogBuilder(host, this.address, this.adapter, this.holder));
      return Unit.INSTANCE;
   }
}
