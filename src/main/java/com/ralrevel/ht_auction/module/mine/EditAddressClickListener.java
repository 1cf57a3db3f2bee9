/*
 * Click handler for a row's edit area. It starts AddressEditActivity with the row's MineAddress
 * under the "address" extra. It uses startActivity rather than a result request, so this call
 * reports no edit back to the list.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditAddressClickListener extends Lambda implements Function1 {
   public final AddressListActivity activity;
   public final MineAddress address;

   public EditAddressClickListener(AddressListActivity activity, MineAddress address) {
      super(1);
      this.activity = activity;
      this.address = address;
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((View)o, "it");
      Context context = this.activity;
      Pair[] extras = new Pair[1];
      MineAddress address = this.address;
      extras[0] = new Pair<>("address", address);
      Intent intent = new Intent(context, AddressEditActivity.class);
      // The extras go in as an array of key/value pairs; here there is one pair, so the copy has
      // length 1.
      ViewUtils.putExtras(intent, Arrays.copyOf(extras, 1));
      context.startActivity(intent);
      return Unit.INSTANCE;
   }
}
