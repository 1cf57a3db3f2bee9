/*
 * Base for image loaders: subclasses supply the four-argument display, and the final
 * three-argument form passes a fixed placeholder drawable as the error resource.
 */
package com.ralrevel.common_eval_sdk.image;

import android.content.Context;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;

public abstract class ImageLoaderInternal {

    abstract public void display(Context context, String imagePath, int errorRes, ImageView imageView);

    public final void display(Context context, String imagePath, ImageView imageView) {
        display(context, imagePath, R.drawable.kdj_camera_ic_photo_defalut, imageView);
    }
}
