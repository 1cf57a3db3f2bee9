/*
 * Item-click handler for the brand list. It casts the held activity to SelectCarActivity, looks up
 * that activity's brandList at the clicked position, and passes the entry to selectBrand unless it
 * is a letter entry.
 */
package com.ralrevel.common_eval_sdk.n4;

import android.view.View;

import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.carselect.CarItem;

import java.util.ArrayList;

public final class BrandClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public BrandClickListener(androidx.appcompat.app.AppCompatActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Throws ClassCastException unless the activity passed to the constructor is a
        // SelectCarActivity.
        SelectCarActivity selectCarActivity = (SelectCarActivity) activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectCarActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ArrayList<CarItem> arrayList = selectCarActivity.brandList;
        // An unset brandList raises an uninitialized-property exception rather than a plain null
        // dereference.
        if (arrayList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("brandList");
            throw null;
        }
        CarItem carItem = arrayList.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(carItem, "brandList[position]");
        CarItem carItem2 = carItem;
        // Letter entries are ignored, so clicking them selects nothing.
        if (!carItem2.isLetter()) {
            selectCarActivity.selectBrand(carItem2);
        }
    }
}
