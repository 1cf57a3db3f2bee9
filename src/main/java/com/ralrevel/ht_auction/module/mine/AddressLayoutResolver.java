/*
 * Item-type callback for the address list that maps every MineAddress to R.layout.item_address.
 * The Int second argument is unboxed but never used, so all address rows share one layout.
 */
package com.ralrevel.ht_auction.module.mine;

import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressLayoutResolver extends Lambda implements Function2 {
   /**
    * A single shared instance; the class holds no state.
    */
   public static final AddressLayoutResolver instance = new AddressLayoutResolver();

   public AddressLayoutResolver() {
      super(2);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      MineAddress address = (MineAddress)o;
      ((Number)o1).intValue();
      Intrinsics.checkNotNullParameter(address, "$this$addType");
      return R.layout.item_address;
   }
}
