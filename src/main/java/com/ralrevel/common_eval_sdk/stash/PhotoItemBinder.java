/*
 * Bind logic for each tile in the stash photo grid. It takes the item's view binding, caching it
 * in the item view's tag on first use, and writes the photo's comment into both text views. It
 * then picks one of three states. When the stash's editor value is 0, the image is shown with no
 * delete button. Otherwise a blank path shows only the icon text, and a non-blank path shows the
 * image with a delete button wired to DeletePhotoClick, which clears the path and triggers a
 * rebind into the blank state.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.customcamera.CarPhotoInfo;
import com.ralrevel.common_eval_sdk.binding.ImageTileItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

/**
 * 照片项目绑定器
 * 用于处理库存照片列表项目的数据绑定和UI初始化
 */
public final class PhotoItemBinder extends Lambda implements Function1 {
    // 库存详情数据
    public final StashDetailInfo info;
    // 库存详情Activity
    public final StashDetailActivity activity;
    // RecyclerView适配器
    public final BindingAdapter adapter;

    /**
     * The adapter is passed on to each DeletePhotoClick so that a delete can refresh the whole
     * list.
     */
    public PhotoItemBinder(StashDetailInfo stashDetailInfo, StashDetailActivity StashDetailActivity, BindingAdapter bindingAdapter) {
        super(1);
        this.info = stashDetailInfo;
        this.activity = StashDetailActivity;
        this.adapter = bindingAdapter;
    }

    /**
     * 绑定照片数据到视图
     * @param obj BindingAdapter.BindingViewHolder对象
     * @return 执行结果
     */
    @Override
    public final Object invoke(Object obj) {
        BindingAdapter.BindingViewHolder onBind = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
        
        // 获取或创建ViewBinding对象
        ImageTileItemBinding mediaStashBinding;
        // A binding cached on the item view under tag_view_holder_bing is reused; a tag that is
        // not a ViewBinding is ignored and then overwritten below.
        Object binding = onBind.itemView.getTag(R.id.tag_view_holder_bing);
        Unit unit = null;
        if (binding == null || !ViewBinding.class.isAssignableFrom(binding.getClass())) {
            binding = null;
        }
        if (binding != null) {
            mediaStashBinding = (ImageTileItemBinding) binding;
        } else {
            // 绑定条目视图并缓存到tag中
            ImageTileItemBinding inflate = ImageTileItemBinding.bind(onBind.itemView);
            onBind.itemView.setTag(R.id.tag_view_holder_bing, inflate);
            mediaStashBinding = inflate;
        }
        
        // 获取当前项目的照片信息
        CarPhotoInfo item = (CarPhotoInfo) onBind.getModel();
        // Both texts are set before the branches, so a recycled view never keeps the previous
        // item's comment.
        mediaStashBinding.positionText.setText(item.getComments());
        mediaStashBinding.icon.setText(item.getComments() + (item.isOptional() ? "" : "(选填)"));
        
        // An editor value of 0 gives the view-only state: no icon text and no delete button, and
        // the image is loaded from the path even when that path is blank.
        if (this.info.getEditor() == 0) {
            // 编辑模式为0时的处理逻辑
            DrawableTextView drawableTextView = mediaStashBinding.icon;
            Intrinsics.checkNotNullExpressionValue(drawableTextView, "bind.dtvIcon");
            ViewExtKt.hide(drawableTextView);
            ImageView imageView = mediaStashBinding.deleteButton;
            Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivDelete");
            ViewExtKt.hide(imageView);
            ImageView imageView2 = mediaStashBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "bind.ivImg");
            ViewExtKt.show(imageView2);

            // 加载图片
            ImageLoader2 imageLoader2 = new ImageLoader2<>(this.activity, 1);
            String path = item.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "item.path");
            imageLoader2.url = path;
            ImageView imageView3 = mediaStashBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView3, "bind.ivImg");
            imageLoader2.load(imageView3);

            TextView textView = mediaStashBinding.positionText;
            Intrinsics.checkNotNullExpressionValue(textView, "bind.tvPosition");
            ViewExtKt.show(textView);
            // Setting unit marks the editor-0 branch as handled so the branch below is skipped;
            // unit stays null for every other editor value.
            unit = Unit.INSTANCE;
        }
        
        if (unit == null) {
            // 处理其他编辑模式的逻辑
            String path2 = item.getPath();
            Intrinsics.checkNotNullExpressionValue(path2, "item.path");
            // isBlank also treats whitespace-only paths as empty, so a path cleared by
            // DeletePhotoClick lands here and only the icon text stays visible.
            if (StringsKt.isBlank(path2)) {
                // 照片路径为空时的处理
                DrawableTextView drawableTextView2 = mediaStashBinding.icon;
                Intrinsics.checkNotNullExpressionValue(drawableTextView2, "bind.dtvIcon");
                ViewExtKt.show(drawableTextView2);
                ImageView imageView4 = mediaStashBinding.deleteButton;
                Intrinsics.checkNotNullExpressionValue(imageView4, "bind.ivDelete");
                ViewExtKt.hide(imageView4);

                ImageView imageView5 = mediaStashBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView5, "bind.ivImg");
                ViewExtKt.hide(imageView5);

                TextView textView2 = mediaStashBinding.positionText;
                Intrinsics.checkNotNullExpressionValue(textView2, "bind.tvPosition");
                ViewExtKt.hide(textView2);
            } else {
                // 已有照片时的处理
                DrawableTextView drawableTextView3 = mediaStashBinding.icon;
                Intrinsics.checkNotNullExpressionValue(drawableTextView3, "bind.dtvIcon");
                ViewExtKt.hide(drawableTextView3);
                ImageView imageView6 = mediaStashBinding.deleteButton;
                Intrinsics.checkNotNullExpressionValue(imageView6, "bind.ivDelete");
                ViewExtKt.show(imageView6);

                ImageView imageView7 = mediaStashBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView7, "bind.ivImg");
                ViewExtKt.show(imageView7);

                TextView textView3 = mediaStashBinding.positionText;
                Intrinsics.checkNotNullExpressionValue(textView3, "bind.tvPosition");
                ViewExtKt.show(textView3);

                // 加载图片
                ImageLoader2 imageLoader22 = new ImageLoader2<>(this.activity, 1);
                String path3 = item.getPath();
                Intrinsics.checkNotNullExpressionValue(path3, "item.path");
                imageLoader22.url = path3;
                ImageView imageView8 = mediaStashBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView8, "bind.ivImg");
                imageLoader22.load(imageView8);

                // 设置删除按钮点击事件
                ImageView imageView9 = mediaStashBinding.deleteButton;
                Intrinsics.checkNotNullExpressionValue(imageView9, "bind.ivDelete");
                // Each bind with a photo attaches a fresh DeletePhotoClick holding the current
                // item and the shared adapter, so the clear happens on the model and the list
                // rebinds from it.
                ViewExtKt.setDebouncedClickListener(imageView9, new DeletePhotoClick(item, this.adapter));
            }
        }
        return Unit.INSTANCE;
    }
}
