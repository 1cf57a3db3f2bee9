/*
 * Configures the BindingAdapter behind the fragment's RecyclerView. It registers the layout
 * resolver for MineAssetInfo, installs AssetBindLambda as the row binder with the list status, and
 * attaches AssetItemClickLambda for taps. MineAuctionFragment2 builds it with the status read from
 * its arguments and passes it to FragmentUtils.setup. updateStatusText is the helper the row
 * binder calls last to rewrite a row's status text.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.data.AuctionStatus;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;

import java.lang.reflect.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class AssetListSetup extends Lambda implements Function2 {
    public final int listStatus;
    public final MineAuctionFragment2 fragment;

    public AssetListSetup(int listStatus, MineAuctionFragment2 fragment) {
        super(2);
        this.listStatus = listStatus;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object setup, Object o) {
        BindingAdapter $this$setup = (BindingAdapter) setup;
        RecyclerView recyclerView = (RecyclerView) o;
        Intrinsics.checkNotNullParameter($this$setup, "$this$setup");
        Intrinsics.checkNotNullParameter(recyclerView, "it");
        AssetLayoutTypeResolver regularLambda = AssetLayoutTypeResolver.INSTANCE;
        // MineAssetInfo's runtime modifiers choose the branch: an interface is registered through
        // addInterfaceType, while a concrete class goes straight into typePool keyed by its class.
        if (Modifier.isInterface(MineAssetInfo.class.getModifiers())) {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(regularLambda, 2);
            $this$setup.addInterfaceType(MineAssetInfo.class, (Function2) regularLambda);
        } else {
            Map map = $this$setup.typePool;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(regularLambda, 2);
            map.put(MineAssetInfo.class, regularLambda);
        }
        // Assigning onBind replaces any binder set earlier on this adapter rather than adding to
        // it.
        $this$setup.onBind = new AssetBindLambda(this.listStatus);
        RecyclerViewUtils.addItemClickListener($this$setup, new AssetItemClickLambda(this.fragment));
        return Unit.INSTANCE;
    }

    /**
     * Only list status 3 together with an ended auction changes the view, setting it to the span
     * AuctionStatus builds for 6. For example, status 2, or status 3 with a running auction,
     * leaves the text the row binder already set.
     */
    public static final void updateStatusText(int status, TextView updateStatusText, Integer auctionStatus) {
        if (status == 3 && AuctionStatus.INSTANCE.isAuctionEnd(auctionStatus)) {
            updateStatusText.setText(AuctionStatus.INSTANCE.toSpan(6));
        }
    }
}
