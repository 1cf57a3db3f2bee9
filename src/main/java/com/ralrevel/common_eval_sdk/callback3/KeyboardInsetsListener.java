/*
 * Bundles three callback roles into one class: a window-insets listener that tracks keyboard
 * visibility for three list screens, a permission action for a reject photo holder, and a Success
 * forwarder tied to a Lifecycle. Only onApplyWindowInsets reads kind; perform and onSuccess always
 * use target and owner with their own casts. For insets, target is a BooleanRef shared with the
 * screen that created the listener, and owner is that screen, whose search field and static
 * keyword are read and reset here.
 */
package com.ralrevel.common_eval_sdk.callback3;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.packages.ConfigHelperKt;
import com.ralrevel.common_eval_sdk.packages.reject.RejectAdapter;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.stash.StashListActivity;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.StringsKt;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardInsetsListener implements Success, PermissionAction, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public KeyboardInsetsListener(Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    // Insets type 7 is the system bars, 8 the IME; the keyboard counts as shown when the IME area exceeds the system bars by more than 10
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 2 serves the auction screen, 3 the order screen and any other value the stash
        // screen; all three branches run the same test.
        switch (this.kind) {
            case 2:
                Insets systemBars = insets.getInsets(7);
                Insets ime = insets.getInsets(8);
                int systemBarsHeight = Math.abs(systemBars.bottom - systemBars.top);
                int imeHeight = Math.abs(ime.bottom - ime.top);
                BooleanRef booleanRef = (BooleanRef) this.target;
                // Example: system bars measuring 70 and an IME of 900 give 830, which is above 10,
                // so the flag is true; with an IME height of 0 the difference is -70 and the flag
                // is false.
                booleanRef.element = imeHeight - systemBarsHeight > 10;
                // Reloads only when the field still has focus, the keyboard is judged hidden and
                // the text is blank, clearing the static keyword first so the refresh runs with an
                // empty filter.
                if (((MineAuctionActivity) this.owner).getBinding().searchBar.input.hasFocus() && !((BooleanRef) this.target).element) {
                    String auctionText = ((MineAuctionActivity) this.owner).getBinding().searchBar.input.getText().toString();
                    if (auctionText == null || StringsKt.isBlank(auctionText)) {
                        MineAuctionActivity.searchKeyword = "";
                        ((MineAuctionActivity) this.owner).refreshList();
                    }
                }
                break;
            case 3:
                ((BooleanRef) this.target).element = Math.abs(insets.getInsets(8).bottom - insets.getInsets(8).top) - Math.abs(insets.getInsets(7).bottom - insets.getInsets(7).top) > 10;
                if (((MineOrderActivity) this.owner).getBinding().searchBar.input.hasFocus() && !((BooleanRef) this.target).element) {
                    String orderText = ((MineOrderActivity) this.owner).getBinding().searchBar.input.getText().toString();
                    if (orderText == null || StringsKt.isBlank(orderText)) {
                        MineOrderActivity.searchKeyword = "";
                        ((MineOrderActivity) this.owner).refreshCurrentOrders();
                    }
                }
                break;
            default:
                ((BooleanRef) this.target).element = Math.abs(insets.getInsets(8).bottom - insets.getInsets(8).top) - Math.abs(insets.getInsets(7).bottom - insets.getInsets(7).top) > 10;
                if (((StashListActivity) this.owner).getBinding().searchBar.input.hasFocus() && !((BooleanRef) this.target).element) {
                    String stashText = ((StashListActivity) this.owner).getBinding().searchBar.input.getText().toString();
                    if (stashText == null || StringsKt.isBlank(stashText)) {
                        StashListActivity.keyword = "";
                        ((StashListActivity) this.owner).refreshList();
                    }
                }
                break;
        }
        // The insets are returned as received; nothing is consumed here.
        return insets;
    }

    @Override
    public final void perform() {
        // Ignores kind; target must be a RejectAdapter.RejectPicHolder and owner the PhotoBean it
        // acts on.
        RejectAdapter.RejectPicHolder.onPermissionGranted((RejectAdapter.RejectPicHolder) this.target, (PhotoBean) this.owner);
    }

    @Override
    public final void onSuccess(String str) {
        ConfigHelperKt.dispatchSuccess((Lifecycle) this.target, (Success) this.owner, str);
    }
}
