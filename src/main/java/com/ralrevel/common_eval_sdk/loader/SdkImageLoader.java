package com.ralrevel.common_eval_sdk.loader;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.image.ImageLoaderAndGetter;
import com.ralrevel.common_eval_sdk.launcher.ActivityLauncher;
import com.xhe.photoalbum.PhotoAlbumActivity;

import java.util.ArrayList;

/**
 * The SDK's image loader for the custom camera: shows photos (with an error image) and picks one
 * photo from the album for it.
 */
public final class SdkImageLoader extends ImageLoaderAndGetter {
    @Override
    public void display(Context context, String imagePath, int errorRes, ImageView imageView) {
        ImageLoader2<Object> loader = new ImageLoader2<>(context, 1);
        loader.url = imagePath;
        loader.errorRes = errorRes;
        loader.placeholderRes = errorRes;
        loader.into(imageView);
    }

    @Override
    public void getPhoto(Context context, Result result) {
        if (!(context instanceof FragmentActivity)) return;
        Intent intent = new Intent(context, PhotoAlbumActivity.class)
                .putExtra(PhotoAlbumActivity.KEY_ALBUM_MAX_LIMIT_COUNT, 1)
                .putExtra(PhotoAlbumActivity.KEY_ALBUM_SHOW_CAMERA, false);
        ActivityLauncher.Companion.from((FragmentActivity) context).launch(intent).addCallback(data -> {
            ArrayList<String> paths = data.getStringArrayListExtra(PhotoAlbumActivity.KEY_OUTPUT_IMAGE_PATH_LIST);
            if (paths != null && !paths.isEmpty()) result.result(paths.get(0));
        }, Throwable::printStackTrace);
    }
}
