/*
 * Selection callback for one filter key on the asset list screen. Choosing the all item clears
 * that key's filter. Any other item is stored in the activity's selectedFilters map, the tag strip
 * is rebuilt from that map, and the list is refreshed. The same map is read by the filter header
 * click listener when it opens the popup, so a stored item becomes the popup's marked row next
 * time.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemSelectHandler extends Lambda implements Function1 {
    public final AssetListActivity $activity;
    public final String $key;

    public FilterItemSelectHandler(AssetListActivity assetListActivity, String key) {
        super(1);
        this.$activity = assetListActivity;
        this.$key = key;
    }

    @Override
    public final Object invoke(Object itemObject) {
        Object result;
        AssetFilters.Item item = (AssetFilters.Item) itemObject;
        Intrinsics.checkNotNullParameter(item, "it");
        // The all item acts as a clear action. removeFilterTag runs only when the key currently
        // has an entry, so choosing all with nothing set changes nothing here.
        if (Intrinsics.areEqual(item, AssetListActivity.allItem)) {
            if (this.$activity.selectedFilters.containsKey(this.$key)) {
                this.$activity.removeFilterTag(this.$key);
            }
            result = Unit.INSTANCE;
        } else {
            AssetListActivity assetListActivity = this.$activity;
            String key = this.$key;
            // put replaces any previous item for the same key, so each key holds at most one
            // filter. In the LinkedHashMap, replacing a value keeps the key's original position
            // among the tags.
            assetListActivity.selectedFilters.put(key, item);
            View filterTags = assetListActivity.getBinding().rvFilterTags;
            Intrinsics.checkNotNullExpressionValue(filterTags, "binding.rvFilterTags");
            // The expression reduces to 0 (VISIBLE) when the map has any entry and 8 (GONE)
            // otherwise. Right after the put above the map is non-empty, so this branch shows the
            // strip.
            filterTags.setVisibility((assetListActivity.selectedFilters.size() > 0 ? 1 : 0) != 0 ? 0 : 8);
            BindingAdapter bindingAdapter = assetListActivity.tagAdapter;
            // tagAdapter must be set before any selection arrives; otherwise this throws Kotlin's
            // uninitialized-property exception.
            if (bindingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
                throw null;
            }
            LinkedHashMap<String, AssetFilters.Item> linkedHashMap = assetListActivity.selectedFilters;
            ArrayList arrayList = new ArrayList(linkedHashMap.size());
            // One Tag per entry, built from the item's name and its filter key, in map order. For
            // example, two keys give two tags in the order they were first added.
            for (Map.Entry<String, AssetFilters.Item> entry : linkedHashMap.entrySet()) {
                arrayList.add(new AssetListActivity.Tag(entry.getValue().getName(), entry.getKey()));
            }
            // Default mask 6 makes the second and third parameters take their declared defaults,
            // so only the list is actually supplied.
            BindingAdapter.setDifferModels$default(bindingAdapter, arrayList, false, null, 6, null);
            // refresh runs after the map and the tags are updated, so the reload sees the new
            // filter.
            assetListActivity.refresh();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
