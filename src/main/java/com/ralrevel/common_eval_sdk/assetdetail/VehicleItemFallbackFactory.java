/*
 * Layout factory that AssetVehicleSetup puts straight into the adapter's type pool for
 * VehicleInfo. It returns LambdaChecks.layoutId's result for item_auction_asset, the same layout
 * used by VehicleItemFactory.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.ralrevel.common_eval_sdk.checks.LambdaChecks;
import com.huitong.yunhuipai.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VehicleItemFallbackFactory extends Lambda<Object> implements Function2<Object, Number, Object> {

    public VehicleItemFallbackFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Number num) {
        return LambdaChecks.layoutId(num, receiver, "$this$null", R.layout.item_auction_asset);
    }
}
