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
}
