/*
 * Handles a tap on an address row. Unless the list was opened with source "mine", a row with a
 * non-blank id is returned to the caller as the "address" extra with result code -1
 * (Activity.RESULT_OK), and the list activity finishes. In "mine" mode, or when the id is blank,
 * the tap does nothing.
 */
package com.ralrevel.ht_auction.module.mine;

import android.app.Activity;
import android.content.Intent;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AddressItemClickAction extends Lambda implements Function2 {
   public final String source;
   public final AddressListActivity activity;

   public AddressItemClickAction(String source, AddressListActivity activity) {
      super(2);
      this.source = source;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder)o;
      MineAddress item = (MineAddress)o1;
      Intrinsics.checkNotNullParameter(holder, "$this$onItemClick");
      Intrinsics.checkNotNullParameter(item, "item");
      // Any source other than exactly "mine", including null, takes the picking path.
      if (!Intrinsics.areEqual(this.source, "mine")) {
         MineAddress addressIt;
         if (!StringsKt.isBlank(item.getId())) {
            addressIt = item;
         } else {
            addressIt = null;
         }

         if (addressIt != null) {
            Activity host = this.activity;
            Intent intent = new Intent();
            intent.putExtra("address", addressIt);
            host.setResult(-1, intent);
            host.finish();
         }
      }

      return Unit.INSTANCE;
   }
}
