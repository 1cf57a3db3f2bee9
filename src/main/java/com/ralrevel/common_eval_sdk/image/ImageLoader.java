package com.ralrevel.common_eval_sdk.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 加载图片的方法
 */
public interface ImageLoader {
    /**
     * Implementations draw the image at imagePath into imageView, with placeRes as the placeholder
     * resource.
     */
    void display(Context context, String imagePath, int placeRes, ImageView imageView);

    /** The image request builder under this name (see a4.ImageLoader2). */
    class ImageLoader2<T> extends com.ralrevel.common_eval_sdk.a4.ImageLoader2<T> {
        public ImageLoader2(Context context, int type) { super(context, type); }
    }
}
