/*
 * Maps a MineAssetInfo to the layout resource id used as its item view type. Target type 2 selects
 * the asset package row, and every other value selects the single asset row. AssetListSetup
 * registers the shared INSTANCE, and the integer second argument never changes the result.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetLayoutTypeResolver extends Lambda implements Function2 {
    public static final AssetLayoutTypeResolver INSTANCE = new AssetLayoutTypeResolver();

    public AssetLayoutTypeResolver() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$addType, Object o) {
        MineAssetInfo addType = (MineAssetInfo) $this$addType;
        ((Number) o).intValue();
        Intrinsics.checkNotNullParameter(addType, "$this$addType");
        return addType.getTargetType() == 2 ? R.layout.item_auction_asset_package : R.layout.item_auction_asset;
    }
}
