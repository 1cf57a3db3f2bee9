/*
 * Binds the single video tile of a stash record and picks one of three looks. A read-only record
 * (editor 0) shows a play tag over a black image. An editable record with no path shows the record
 * prompt icon. An editable record with a path shows the image, a play tag and a delete icon. The
 * delete icon's click handler clears the path through ClearVideoClickListener, which triggers a
 * rebind into the empty look. Each branch sets visibility explicitly because recycled holders keep
 * the last tile's state.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.ImageTileItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

public final class VideoItemBinder extends Lambda implements Function1 {
    /**
     * Record whose editor flag chooses between read-only and editable looks for every bind.
     */
    public final StashDetailInfo $info;
    /**
     * Adapter passed to the delete handler so clearing the path can refresh the list.
     */
    public final BindingAdapter $adapter;

    public VideoItemBinder(StashDetailInfo stashDetailInfo, BindingAdapter bindingAdapter) {
        super(1);
        this.$info = stashDetailInfo;
        this.$adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object holder) {
        ViewBinding bindingTag;
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) holder;
        // reuse the binding cached on the item view, or create and cache it
        Object tag = bindingHolder.itemView.getTag(R.id.tag_view_holder_bing);
        if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
            ImageTileItemBinding binding = ImageTileItemBinding.bind(bindingHolder.itemView);
            bindingHolder.itemView.setTag(R.id.tag_view_holder_bing, binding);
            bindingTag = binding;
        } else {
            bindingTag = (ViewBinding) tag;
        }
        VideoItem videoItem = (VideoItem) bindingHolder.getModel();
        ((ImageTileItemBinding) bindingTag).dtvIcon.setText("拍摄视频");
        TextView textView = ((ImageTileItemBinding) bindingTag).tvPosition;
        // The position label is never shown on video tiles.
        ViewExtKt.hide(textView);
        // editor == 0: read-only, the video can only be watched
        if (this.$info.getEditor() == 0) {
            DrawableTextView drawableTextView = ((ImageTileItemBinding) bindingTag).dtvIcon;
            ViewExtKt.hide(drawableTextView);
            ImageView imageView = ((ImageTileItemBinding) bindingTag).ivDelete;
            ViewExtKt.hide(imageView);
            ((ImageTileItemBinding) bindingTag).ivImg.setBackgroundResource(R.color.black);
            ImageView imageView2 = ((ImageTileItemBinding) bindingTag).ivVideoTag;
            ViewExtKt.show(imageView2);
        } else if (StringsKt.isBlank(videoItem.getPath())) {
            ImageView imageView3 = ((ImageTileItemBinding) bindingTag).ivDelete;
            ViewExtKt.hide(imageView3);
            ImageView imageView4 = ((ImageTileItemBinding) bindingTag).ivImg;
            ViewExtKt.hide(imageView4);
            DrawableTextView drawableTextView2 = ((ImageTileItemBinding) bindingTag).dtvIcon;
            ViewExtKt.show(drawableTextView2);
            ImageView imageView5 = ((ImageTileItemBinding) bindingTag).ivVideoTag;
            ViewExtKt.hide(imageView5);
        } else {
            DrawableTextView drawableTextView3 = ((ImageTileItemBinding) bindingTag).dtvIcon;
            ViewExtKt.hide(drawableTextView3);
            ImageView imageView6 = ((ImageTileItemBinding) bindingTag).ivDelete;
            ViewExtKt.show(imageView6);
            ImageView imageView7 = ((ImageTileItemBinding) bindingTag).ivImg;
            ViewExtKt.show(imageView7);
            ((ImageTileItemBinding) bindingTag).ivImg.setBackgroundResource(R.color.black);
            ImageView imageView8 = ((ImageTileItemBinding) bindingTag).ivVideoTag;
            ViewExtKt.show(imageView8);
            ImageView imageView9 = ((ImageTileItemBinding) bindingTag).ivDelete;
            // A new listener is set on each bind so it holds this bind's VideoItem, not one from
            // an earlier row that used the same holder.
            ViewExtKt.setDebouncedClickListener(imageView9, new ClearVideoClickListener(videoItem, this.$adapter));
        }
        return Unit.INSTANCE;
    }
}
