/*
 * Maps a MineAssetInfo to a row layout id by the same rule as AssetLayoutTypeResolver: target type
 * 2 gives the asset package layout, and every other value gives the single asset layout. The
 * integer second argument does not affect the result, and one stateless INSTANCE serves every
 * call.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetLayoutTypeResolverDup extends Lambda implements Function2 {
    public static final AssetLayoutTypeResolverDup INSTANCE = new AssetLayoutTypeResolverDup();

    public AssetLayoutTypeResolverDup() {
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
