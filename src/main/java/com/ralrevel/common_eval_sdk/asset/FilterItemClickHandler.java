/*
 * Item-click callback for the filter popup's list. Picking an item that differs from the popup's
 * current selection passes it to onSelect and then dismisses the popup window.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.widget.PopupWindow;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemClickHandler extends Lambda implements Function2 {
    public final PopupWindow $popupWindow;
    public final Function1<AssetFilters.Item, Unit> $onSelect;
    public final FilterPopup this$0;

    public FilterItemClickHandler(FilterPopup filterPopup, Function1<? super AssetFilters.Item, Unit> onSelect, PopupWindow popupWindow) {
        super(2);
        this.this$0 = filterPopup;
        this.$onSelect = (Function1<AssetFilters.Item, Unit>) onSelect;
        this.$popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object holderObject, Object itemObject) {
        AssetFilters.Item item = (AssetFilters.Item) itemObject;
        Intrinsics.checkNotNullParameter((BindingAdapter.BindingViewHolder) holderObject, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(item, "item");
        // Tapping the item that is already selected does nothing: onSelect is not called and the
        // popup stays open. Intrinsics.areEqual is a null-safe equals, so a null selection is
        // compared without throwing.
        if (!Intrinsics.areEqual(item, this.this$0.selected)) {
            // The choice is handed to onSelect before dismiss is requested, so the selection is
            // applied first.
            this.$onSelect.invoke(item);
            this.$popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
