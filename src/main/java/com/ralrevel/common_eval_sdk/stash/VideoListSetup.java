/*
 * Setup block for the video list's BindingAdapter. It registers VideoItemTypeResolver for
 * VideoItem models, sets a VideoItemBinder built with the stash info as onBind, and attaches a
 * VideoItemClickHandler as the item click listener. Because onBind is assigned rather than added,
 * any bind callback set earlier on this adapter is replaced. The RecyclerView argument is only
 * null-checked.
 */
package com.ralrevel.common_eval_sdk.stash;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;

import java.lang.reflect.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 库存视频列表设置类
 * 用于配置视频列表适配器的条目类型、数据绑定和点击处理
 */
public final class VideoListSetup extends Lambda implements Function2 {
    // 库存详情数据
    public final StashDetailInfo info;
    // 库存详情Activity
    public final StashDetailActivity activity;

    public VideoListSetup(StashDetailInfo stashDetailInfo, StashDetailActivity stashDetailActivity) {
        super(2);
        this.info = stashDetailInfo;
        this.activity = stashDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter bindingAdapterSetup = (BindingAdapter) obj;
        RecyclerView recyclerView = (RecyclerView) obj2;
        Intrinsics.checkNotNullParameter(bindingAdapterSetup, "$this$setup");
        Intrinsics.checkNotNullParameter(recyclerView, "it");
        
        // 注册视频条目的布局类型，接口类型单独登记
        VideoItemTypeResolver typeResolver = VideoItemTypeResolver.INSTANCE;
        // BindingAdapter keeps interface types apart from concrete classes, so addInterfaceType is
        // used when VideoItem is an interface and typePool is written directly otherwise; either
        // way the same resolver chooses the layout.
        if (Modifier.isInterface(VideoItem.class.getModifiers())) {
            bindingAdapterSetup.addInterfaceType(VideoItem.class, typeResolver);
        } else {
            Map typePool = bindingAdapterSetup.typePool;
            typePool.put(VideoItem.class, typeResolver);
        }
        
        // 使用 VideoItemBinder 进行数据绑定
        bindingAdapterSetup.onBind = new VideoItemBinder(this.info, bindingAdapterSetup);
        
        // 设置条目点击处理
        RecyclerViewUtils.addItemClickListener(
            bindingAdapterSetup, 
            new VideoItemClickHandler(this.info, this.activity)
        );
        
        return Unit.INSTANCE;
    }
}
