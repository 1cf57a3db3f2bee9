/*
 * Static holder for one ImageDisplayer and one PhotoGetter shared across the process; each getter
 * returns null until its setter is called, and a later call replaces the earlier value.
 */
package com.privetor.customcamera;

import androidx.annotation.Keep;

import com.privetor.customcamera.interfaces.ImageDisplayer;
import com.privetor.customcamera.interfaces.PhotoGetter;

@Keep
public class CustomCamera {

    private static ImageDisplayer imageDisplayer;
    private static PhotoGetter photoGetter;

    public static ImageDisplayer getImageDisplayer() {
        return imageDisplayer;
    }

    public static PhotoGetter getPhotoGetter() {
        return photoGetter;
    }

    /**
     * Passing null clears the current displayer.
     */
    public static void setImageDisplayer(ImageDisplayer imageDisplayer) {
        CustomCamera.imageDisplayer = imageDisplayer;
    }

    public static void setPhotoGetter(PhotoGetter photoGetter) {
        CustomCamera.photoGetter = photoGetter;
    }
}
