/*
 * Setup callback for the filter popup's adapter. It registers the filter selection layout for
 * filter items, installs a bind step built from the shared selected-index holder, and attaches the
 * click handler that forwards a new choice and closes the popup.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import kotlin.jvm.internal.Ref;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FilterPopupSetup extends Lambda implements Function2 {
    public final FilterPopup $popup;
    public final PopupWindow $popupWindow;
    public final Function1<AssetFilters.Item, Unit> $onSelect;
    /**
     * Shared with showPopup, which already set it to the selected item's index or to 0 before this
     * setup runs.
     */
    public final Ref.IntRef $selectedIndex;

    public FilterPopupSetup(Ref.IntRef indexHolder, FilterPopup filterPopup, Function1<? super AssetFilters.Item, Unit> onSelect, PopupWindow popupWindow) {
        super(2);
        this.$selectedIndex = indexHolder;
        this.$popup = filterPopup;
        this.$onSelect = (Function1<AssetFilters.Item, Unit>) onSelect;
        this.$popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object adapterObject, Object recyclerView) {
        BindingAdapter bindingAdapter = (BindingAdapter) adapterObject;
        // Concat.isInterfaceSetup picks between an interface mapping and a direct typePool entry.
        // Both map filter items to item_auction_asset_filter_selection.
        if (Concat.isInterfaceSetup(bindingAdapter, "$this$setup", (RecyclerView) recyclerView, "it", AssetFilters.Item.class)) {
            bindingAdapter.addInterfaceType(AssetFilters.Item.class, new FilterSelectionBinder());
        } else {
            bindingAdapter.typePool.put(AssetFilters.Item.class, new FilterSelectionFallback());
        }
        // onBind is assigned directly, which replaces any bind callback set earlier on this
        // adapter.
        bindingAdapter.onBind = new FilterItemBinder(this.$selectedIndex);
        RecyclerViewUtils.addItemClickListener(bindingAdapter, new FilterItemClickHandler(this.$popup, this.$onSelect, this.$popupWindow));
        return Unit.INSTANCE;
    }
}
