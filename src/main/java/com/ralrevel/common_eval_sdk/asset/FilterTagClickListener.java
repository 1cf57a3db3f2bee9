/*
 * Click listener for one filter header on the asset list screen. It highlights the header text,
 * then opens a FilterPopup with that key's item list below the filters row. The popup starts on
 * the key's entry in the activity's selectedFilters map, or on the all item when none is set.
 * Closing the popup removes the highlight, and a choice goes to a selection handler bound to the
 * same key.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FilterTagClickListener implements View.OnClickListener {
    public final AssetListActivity $activity;
    public final String $key;
    public final List<AssetFilters.Item> $list;
    public final TextView $textView;

    public FilterTagClickListener(TextView textView, List<AssetFilters.Item> list, AssetListActivity assetListActivity, String key) {
        this.$textView = textView;
        this.$list = list;
        this.$activity = assetListActivity;
        this.$key = key;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.$textView;
        List<AssetFilters.Item> list = this.$list;
        AssetListActivity assetListActivity = this.$activity;
        String key = this.$key;
        KProperty<Object>[] kPropertyArr = AssetListActivity.bindingProperties;
        Intrinsics.checkNotNullParameter(textView, "$textView");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(assetListActivity, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        // Selected state and bold type mark the header as open until TextDeselectAction resets
        // both when the popup is dismissed.
        textView.setSelected(true);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        AssetFilters.Item selectedItem = assetListActivity.selectedFilters.get(key);
        // get returns null for a key with no filter, and that is replaced by the all item so the
        // popup looks up the all row.
        FilterPopup filterPopup = new FilterPopup(list, selectedItem == null ? AssetListActivity.allItem : selectedItem);
        LinearLayout linearLayout = assetListActivity.getBinding().llFilters;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llFilters");
        // The popup is anchored to llFilters rather than the tapped TextView, so it drops below
        // the whole filter row.
        filterPopup.showPopup(linearLayout, new TextDeselectAction(textView), new FilterItemSelectHandler(assetListActivity, key));
    }
}
