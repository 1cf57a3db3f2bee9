/*
 * Shows images with Glide and lets the user pick a single image from the gallery through
 * MatisseActivity. getPhoto configures the shared SelectionSpec singleton and starts the picker
 * from a headless fragment. It registers a MatisseResultHandler under a fresh request code in
 * ActivityResults.callbacks, and that handler later delivers the chosen path to the
 * PhotoGetter.Result.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.privetor.customcamera.interfaces.PhotoGetter;
import androidx.fragment.app.FragmentActivity;
import com.ralrevel.common_eval_sdk.image.ImageLoaderAndGetter;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.matisse.MimeType;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.ui.MatisseActivity;

import java.util.TreeMap;

public final class GlideImageLoader extends ImageLoaderAndGetter {
    @Override
    public void display(Context context, String str, int i, ImageView imageView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "imagePath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "target");
        // Shows the placeholder resource i until the image at the path loads, with the Glide
        // request bound to the context's lifecycle.
        com.bumptech.glide.Glide.with(context).load(str).placeholder(i).into(imageView);
    }

    @Override
    public void getPhoto(Context context, PhotoGetter.Result result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // The context must be a FragmentActivity, because it is cast to one below to reach the
        // fragment manager.
        Activity activity = (Activity) context;
        // One image, no counter, Glide thumbnails.
        SelectionSpec spec = SelectionSpec.getInstance();
        spec.mimeTypes = MimeType.ofImage();
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.orientation = -1;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.capture = false;
        spec.imageEngine = new com.ralrevel.common_eval_sdk.capabilityroutine.CollectionUtils();
        spec.initialized = true;
        Intent intent = new Intent(context, MatisseActivity.class);
        MatisseResultHandler callback = new MatisseResultHandler(context, result);
        TreeMap<Integer, ActivityResults.ResultCallback> callbacks = ActivityResults.callbacks;

        try {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // Reuses the fragment tagged "a" so each activity keeps a single result fragment;
            // commitNow attaches a new one synchronously so it can start the activity straight
            // away.
            Fragment findFragmentByTag = (ActivityResults.ResultFragment) supportFragmentManager.findFragmentByTag("a");
            if (findFragmentByTag == null) {
                ActivityResults.ResultFragment resultFragment = new ActivityResults.ResultFragment();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(resultFragment, "a");
                transaction.commitNow();
                findFragmentByTag = resultFragment;
            }
            // request codes follow the highest pending one
            int requestCode;
            if (ActivityResults.callbacks.isEmpty()) {
                requestCode = 1;
            } else {
                // For example, pending codes 1 and 3 give 4, and an empty map gives 1.
                requestCode = callbacks.lastKey() + 1;
            }
            callbacks.put(Integer.valueOf(requestCode), callback);
            findFragmentByTag.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure here, such as a context that is not a FragmentActivity or a fragment
            // error, is logged, and the result callback is never called.
            Concat.logException("", e, "a");
        }
    }
}
