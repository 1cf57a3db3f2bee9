/*
 * Configures the photo list adapter on the stash detail screen. It registers the CarPhotoInfo item
 * type, installs PhotoItemBinder as the bind callback and attaches PhotoItemClickHandler for
 * clicks. The detail info, activity and photo list it holds are passed to those callbacks, so they
 * all share one photo list and the adapter being set up.
 */
package com.ralrevel.common_eval_sdk.stash;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.customcamera.CarPhotoInfo;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoListSetup extends Lambda implements Function2 {
    public final StashDetailInfo info;
    public final StashDetailActivity activity;
    public final ArrayList<CarPhotoInfo> photos;

    public PhotoListSetup(StashDetailInfo info, StashDetailActivity activity, ArrayList<CarPhotoInfo> photos) {
        super(2);
        this.info = info;
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public Object invoke(Object adapter, Object view) {
        this.invoke((BindingAdapter) adapter, (RecyclerView) view);
        return Unit.INSTANCE;
    }

    public void invoke(BindingAdapter $this$setup, RecyclerView it) {
        Intrinsics.checkNotNullParameter($this$setup, "$this$setup");
        Intrinsics.checkNotNullParameter(it, "it");
        ItemTypeLayout itemTypeLayout = ItemTypeLayout.INSTANCE;
        // Interface types must go through addInterfaceType. A concrete class is put straight into
        // the adapter's typePool map. Both paths use the same ItemTypeLayout.INSTANCE provider.
        if (Modifier.isInterface(CarPhotoInfo.class.getModifiers())) {
            $this$setup.addInterfaceType(CarPhotoInfo.class, (Function2) itemTypeLayout);
        } else {
            Map typeMap = $this$setup.typePool;
            typeMap.put(CarPhotoInfo.class, itemTypeLayout);
        }

        // Assigning onBind replaces any bind callback set earlier on this adapter.
        $this$setup.onBind = new PhotoItemBinder(this.info, this.activity, $this$setup);
        RecyclerViewUtils.addItemClickListener($this$setup, new PhotoItemClickHandler(this.info, this.activity, this.photos, $this$setup));
    }

}
