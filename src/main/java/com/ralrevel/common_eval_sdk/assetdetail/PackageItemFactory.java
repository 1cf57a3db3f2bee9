/*
 * Layout factory for a type registered through addInterfaceType. It passes the number argument,
 * the receiver and the item_auction_asset_package layout to LambdaChecks.layoutId and returns its
 * result.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.ralrevel.common_eval_sdk.checks.LambdaChecks;
import com.huitong.yunhuipai.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PackageItemFactory extends Lambda<Object> implements Function2<Object, Number, Object> {

    public PackageItemFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object addInterfaceType, Number num) {
        return LambdaChecks.layoutId(num, addInterfaceType, "$this$addInterfaceType", R.layout.item_auction_asset_package);
    }
}
