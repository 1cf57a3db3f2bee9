/*
 * A pending photo whose bitmap conversion runs through PendingResult.transform on the worker
 * executor.
 */
package com.ralrevel.common_eval_sdk.result;

import com.ralrevel.common_eval_sdk.camera.Size;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's photo result (Fotoapparat is not served): a picture being
 * taken, which can be had as a bitmap of the size the transformer gives.
 */
public final class PhotoResult extends PendingResult<Photo> {
    public PhotoResult(Future<Photo> future) {
        super(future);
    }

    public PendingResult<BitmapPhoto> toBitmap(Function1<? super Size, ? extends Size> sizeTransformer) {
        // Decoding happens off the camera thread; a null photo or undecodable bytes yield a null
        // BitmapPhoto.
        return transform(photo -> photo == null ? null : photo.toBitmap(sizeTransformer));
    }
}
