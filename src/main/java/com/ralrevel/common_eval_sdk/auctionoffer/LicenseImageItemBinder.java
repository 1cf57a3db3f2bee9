/*
 * Two-argument function object that casts its second argument to Number and passes it to
 * HashCombiner.combine with the receiver and the vehicle-license image layout id.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LicenseImageItemBinder extends Lambda implements Function2 {

    public LicenseImageItemBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object addInterfaceType, Object i) {
        // A second argument that is not a Number fails the cast with ClassCastException before
        // combine runs.
        return HashCombiner.combine((Number) i, addInterfaceType, "$this$addInterfaceType",
                R.layout.item_vehicle_license_image);
    }
}
