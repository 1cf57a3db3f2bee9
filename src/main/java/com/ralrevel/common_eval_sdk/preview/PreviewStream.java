/*
 * Sends preview frames to a set of processors through a single callback buffer that goes back to
 * the camera after each frame. start sizes the buffer from the current preview size and format,
 * then installs the callback. isRunning decides whether the buffer is returned, so clearing it
 * stops delivery after the current frame.
 */
package com.ralrevel.common_eval_sdk.preview;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.camera.Size;
import com.ralrevel.common_eval_sdk.result.CameraResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's preview stream (Fotoapparat is not served): while running,
 * every preview frame of the camera goes to the frame processors, through one reused buffer.
 */
public final class PreviewStream {
    public final Camera camera;
    /**
     * Atomic, so it can be cleared from another thread than the one the frames arrive on.
     */
    public final AtomicBoolean isRunning = new AtomicBoolean();
    /**
     * Insertion-ordered, so processors run in the order they were added. Anyone changing the set
     * should hold its lock, as the callback does.
     */
    public final Set<Function1<CameraResult, Unit>> frameProcessors = new LinkedHashSet<>();
    /**
     * Read for every frame, so a change applies from the next frame.
     */
    public int rotation;

    public PreviewStream(Camera camera) {
        this.camera = camera;
    }

    public void start() {
        isRunning.set(true);
        Camera.Parameters p = camera.getParameters();
        // Size is read once here, so the preview size must be set before start.
        Size size = new Size(p.getPreviewSize().width, p.getPreviewSize().height);
        // Bytes per frame are the area times the bits per pixel, divided by 8: a 640x480 NV21
        // preview at 12 bits per pixel needs 460800 bytes.
        camera.addCallbackBuffer(new byte[size.area() * ImageFormat.getBitsPerPixel(p.getPreviewFormat()) / 8]);
        camera.setPreviewCallbackWithBuffer((data, cam) -> {
            List<Function1<CameraResult, Unit>> processors;
            synchronized (frameProcessors) {
                // The processors run on a copy, so the lock is not held while they work.
                processors = new ArrayList<>(frameProcessors);
            }
            CameraResult frame = new CameraResult(size, data, rotation);
            for (Function1<CameraResult, Unit> processor : processors) processor.invoke(frame);
            // Once isRunning is false the only buffer is not returned, so the camera delivers no
            // more frames.
            if (isRunning.get()) cam.addCallbackBuffer(data);
        });
    }
}
