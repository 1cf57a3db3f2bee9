/*
 * Editor-action listener for the search bar on the asset search screen. When the keyboard's search
 * action fires, it finds the list fragment tagged asset_search_list. It then writes the trimmed
 * query and the auction id into that fragment's pendingArgs and reloads the list from the top.
 * Other editor actions return false and are left to the framework.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrevel.common_eval_sdk.binding.EditImageBinding;
import com.ralrevel.ht_auction.module.auction.asset.AssetListFragment;
import com.ralrevel.ht_auction.module.auction.asset.AssetSearchActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AssetSearchActivity $activity;
    public final long $auctionId;
    public final EditImageBinding $searchBarBinding;

    public SearchEditorActionListener(AssetSearchActivity assetSearchActivity, long auctionId, EditImageBinding editImageBinding) {
        this.$activity = assetSearchActivity;
        this.$auctionId = auctionId;
        this.$searchBarBinding = editImageBinding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AssetSearchActivity assetSearchActivity = this.$activity;
        long auctionId = this.$auctionId;
        EditImageBinding editImageBinding = this.$searchBarBinding;
        KProperty<Object>[] kPropertyArr = AssetSearchActivity.bindingProperties;
        Intrinsics.checkNotNullParameter(assetSearchActivity, "this$0");
        Intrinsics.checkNotNullParameter(editImageBinding, "$searchBarBinding");
        // 3 is the IME search action
        if (actionId != 3) {
            return false;
        }
        Fragment fragment = assetSearchActivity.getSupportFragmentManager().findFragmentByTag("asset_search_list");
        // If no fragment has the tag, or it is of another type, nothing reloads, but the action is
        // still consumed by returning true below.
        AssetListFragment assetListFragment = fragment instanceof AssetListFragment ? (AssetListFragment) fragment : null;
        if (assetListFragment != null) {
            CharSequence text = editImageBinding.inputField.getText();
            String input = text.toString();
            // Empty input is ignored, so searching with a blank field keeps the previous query and
            // results.
            if (!TextUtils.isEmpty(input)) {
                // The untrimmed input is compared with the stored value, and the same text
                // searched twice does not reload. Because the stored value is trimmed, input " car
                // " compared with a stored "car" counts as different and reloads again.
                if (!Intrinsics.areEqual(input, (String) assetListFragment.pendingArgs.get("search_value"))) {
                    // Whitespace-only input such as "  " passes the empty check above and is
                    // stored as an empty string after trimming.
                    String trimmed = StringsKt.trim(input).toString();
                    if (trimmed == null) {
                        assetListFragment.pendingArgs.remove("search_value");
                    } else {
                        assetListFragment.pendingArgs.put("search_value", trimmed);
                    }
                    // The auction id is written on every new search as a decimal string; for
                    // example, 1024 becomes "1024".
                    assetListFragment.pendingArgs.put("auction_id", String.valueOf(auctionId));
                    // refreshToTop runs only after both arguments are in the map, so the reload
                    // uses them.
                    assetListFragment.refreshToTop();
                }
            }
        }
        // true marks the search action as handled even when no reload happened.
        return true;
    }
}
