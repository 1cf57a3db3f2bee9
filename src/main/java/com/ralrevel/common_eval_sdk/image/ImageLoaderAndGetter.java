/*
 * Lets one object serve as both the camera component's photo getter and its image displayer; the
 * inherited three-argument display forwards into the four-argument override here.
 */
package com.ralrevel.common_eval_sdk.image;

import android.content.Context;
import android.widget.ImageView;

import com.privetor.customcamera.interfaces.ImageDisplayer;
import com.privetor.customcamera.interfaces.PhotoGetter;

/**
 * 用于实现拍照组件的两个接口
 */
public class ImageLoaderAndGetter extends ImageLoaderInternal implements ImageDisplayer, PhotoGetter {
    @Override
    public void getPhoto(Context context, Result result) {

    }

    @Override
    public void display(Context context, String imagePath, int errorRes, ImageView imageView) {

    }
}
