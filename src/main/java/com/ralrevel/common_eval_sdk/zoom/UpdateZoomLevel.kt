/*
 * Sets the camera zoom as a fraction of the maximum zoom reported by the camera parameters, after
 * checking the fraction and waiting for the camera device.
 */
package com.ralrevel.common_eval_sdk.zoom

import com.ralrevel.common_eval_sdk.camera.CameraEvent
import com.ralrevel.common_eval_sdk.error.CameraError
import com.ralrevel.common_eval_sdk.hardware.Device

suspend fun Device.updateZoomLevel(
    zoomLevel: Float
) {
    // Both ends are allowed: 0 gives zoom 0 and 1 gives maxZoom.
    if (zoomLevel !in 0.0f..1.0f) {
        throw CameraError("Zoom level $zoomLevel is not in 0..1")
    }
    
    val cameraState = awaitCameraDevice()
    
    val state = cameraState.getCapabilities()
    if (state.value is CameraEvent.ZoomChanged) {
        cameraState.logger.recordMethod()
        try {
            // Cached parameters are reused and written back, so later updates build on this zoom.
            // With maxZoom 30, a level of 0.55 gives 16.5, which toInt truncates to 16.
            val cameraParameters = cameraState.cachedParameters ?: cameraState.camera.parameters
            val maxZoom = cameraParameters.maxZoom
            cameraParameters.zoom = (maxZoom * zoomLevel).toInt()
            cameraState.cachedParameters = cameraParameters
            cameraState.camera.parameters = cameraParameters
        } catch (e: Exception) {
            cameraState.logger.log("Unable to change zoom level to $zoomLevel e: ${e.message}")
        }
    }
}
