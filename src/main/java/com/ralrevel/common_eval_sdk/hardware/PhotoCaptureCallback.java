/*
 * Picture callback that wraps the captured bytes, together with the orientation fixed at
 * construction, into a Photo and stores it in a shared reference. It then releases a latch;
 * because it stores first, a thread that awaits the latch and then reads the reference sees the
 * photo.
 */
package com.ralrevel.common_eval_sdk.hardware;

import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.result.Photo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class PhotoCaptureCallback implements Camera.PictureCallback {
    public final AtomicReference result;
    public final int orientation;
    public final CountDownLatch latch;

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        this.result.set(new Photo(data, this.orientation));
        this.latch.countDown();
    }

    public PhotoCaptureCallback(AtomicReference result, int orientation, CountDownLatch latch) {
        this.result = result;
        this.orientation = orientation;
        this.latch = latch;
    }
}
