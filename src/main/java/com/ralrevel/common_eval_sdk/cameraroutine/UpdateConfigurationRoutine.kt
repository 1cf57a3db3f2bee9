/*
 * Applies freshly derived camera parameters to the camera device inside a blocking section and
 * tells its parameters listener. It then rebuilds the preview stream's frame-processor list from
 * the processor read from the device configuration. That processor is read before the camera is
 * updated.
 */
package com.ralrevel.common_eval_sdk.cameraroutine

import com.ralrevel.common_eval_sdk.hardware.CameraDevice
import com.ralrevel.common_eval_sdk.hardware.Device
import com.ralrevel.common_eval_sdk.preview.PreviewStream
import com.ralrevel.common_eval_sdk.util.FragmentUtils

fun updateCameraConfiguration(parameters: Device, cameraDevice: CameraDevice) {
    FragmentUtils.runBlocking {
        val cameraParameters = parameters.getCameraParameters(cameraDevice)
        val oldFrames = parameters.configuration.frameProcessor
        cameraDevice.updateParameters(cameraParameters)
        cameraDevice.parametersListener.onParametersUpdated()

        // replace the frame processor of the preview stream
        val previewStream = cameraDevice.previewStream
        // The stream is touched only when a processor is configured or the stream is already
        // running; with neither, it is left as it is.
        if (oldFrames != null || previewStream.isRunning.get()) {
            // The class-wide lock keeps the clear and the stop-or-restart that follows as one step
            // for any other code that also locks on PreviewStream.
            synchronized(PreviewStream::class.java) {
                synchronized(previewStream.frameProcessors) {
                    previewStream.frameProcessors.clear()
                }
                // With no processor, the stream is stopped by clearing its flag and removing the
                // buffered preview callback; otherwise that single processor is put back and the
                // stream restarted.
                if (oldFrames == null) {
                    previewStream.isRunning.set(false)
                    previewStream.camera.setPreviewCallbackWithBuffer(null)
                } else {
                    synchronized(previewStream.frameProcessors) {
                        previewStream.frameProcessors.add(oldFrames)
                    }
                    previewStream.start()
                }
            }
        }
    }
}
