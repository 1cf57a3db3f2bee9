/*
 * Pluggable image loading: an implementation shows the image found at url in the given ImageView.
 */
package com.privetor.customcamera.interfaces;

import android.content.Context;
import android.widget.ImageView;

public interface ImageDisplayer {
    void display(Context context, String url, ImageView imageView);
}
