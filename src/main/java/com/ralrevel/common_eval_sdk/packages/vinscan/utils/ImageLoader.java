/*
 * Builds a new ImageLoader2 on each call from the view's context, sets its url to the path and
 * loads into the view. A null view is checked first because the context comes from it.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.widget.ImageView;

import com.ralrevel.common_eval_sdk.a4.ImageLoader2;

/** Shows a photo file in a view (nothing without a view). */
public final class ImageLoader {
    public static void load(String path, ImageView view) {
        if (view == null) return;
        ImageLoader2<Object> loader = new ImageLoader2<>(view.getContext(), 1);
        loader.url = path;
        loader.into(view);
    }
}
