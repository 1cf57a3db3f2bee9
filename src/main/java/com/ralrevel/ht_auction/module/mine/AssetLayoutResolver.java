/*
 * Item-type callback that picks the row layout for a MineAssetInfo. A getTargetType() of 2 gives
 * item_auction_asset_package, and any other value gives item_auction_asset. The Int second
 * argument is unboxed and ignored, so only the model decides the layout.
 */
package com.ralrevel.ht_auction.module.mine;

import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetLayoutResolver extends Lambda implements Function2 {
   /**
    * A single shared instance; it holds no state, so one object serves every list.
    */
   public static final AssetLayoutResolver instance = new AssetLayoutResolver();

   public AssetLayoutResolver() {
      super(2);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      MineAssetInfo info = (MineAssetInfo)o;
      ((Number)o1).intValue();
      Intrinsics.checkNotNullParameter(info, "$this$addType");
      return info.getTargetType() == 2 ? R.layout.item_auction_asset_package : R.layout.item_auction_asset;
   }
}
