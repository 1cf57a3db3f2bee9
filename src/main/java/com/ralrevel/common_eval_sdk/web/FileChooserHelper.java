/*
 * Builds a chooser for a page's file input, adds a camera option when a FileProvider URI can be
 * made, and starts it for a result under REQUEST_CODE. The page's callback and the camera target
 * stay in public fields, so the activity can answer them when the result comes back.
 */
package com.ralrevel.common_eval_sdk.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File picking for web page inputs: offers the gallery/file chooser together with a camera shot
 * and holds the page's callback until the activity result arrives (the activity answers it).
 */
public final class FileChooserHelper {
    public static final int REQUEST_CODE = 0x2301;
    public final Activity activity;
    public ValueCallback<Uri[]> callback;
    public Uri cameraUri;

    public FileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    public final boolean open(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        // A chooser still waiting is answered with null first, so the earlier page request is not
        // left hanging.
        if (callback != null) callback.onReceiveValue(null);
        callback = filePathCallback;
        // Without params the picker accepts any file type.
        Intent pick = params != null ? params.createIntent() : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        Intent chooser = Intent.createChooser(pick, "选择文件");
        // Any RuntimeException in this block, such as FileProvider rejecting the authority, drops
        // only the camera option. cameraUri is reset so no stale target remains.
        try {
            File dir = new File(activity.getExternalCacheDir(), "web");
            dir.mkdirs();
            cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file-provider",
                    new File(dir, "capture_" + System.currentTimeMillis() + ".jpg"));
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        try {
            activity.startActivityForResult(chooser, REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException e) {
            // Returning false with the callback cleared tells the WebView that no chooser was
            // shown.
            callback = null;
            return false;
        }
    }
}
