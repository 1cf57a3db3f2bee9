/*
 * Two-argument function that passes its numeric view type and receiver, with a receiver label, to
 * HashCombiner.bindLayout along with the asset package item layout, and returns that call's
 * result.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssetPackageLayoutFactory extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object viewType) {
        return HashCombiner.bindLayout((Number) viewType, receiver, "$this$null", R.layout.item_auction_asset_package);
    }

    public AssetPackageLayoutFactory() {
        super(2);
    }
}
