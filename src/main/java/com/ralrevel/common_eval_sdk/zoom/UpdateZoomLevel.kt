package com.ralrevel.common_eval_sdk.zoom

import com.ralrevel.common_eval_sdk.dc.j
import com.ralrevel.common_eval_sdk.hardware.g

suspend fun g.updateZoomLevel(
    zoomLevel: Float
) {
    // zoomLevel is a fraction of maxZoom, and anything outside 0..1 is rejected.
    if (zoomLevel !in 0.0f..1.0f) {
        throw com.ralrevel.common_eval_sdk.jf.g(zoomLevel)
    }
    
    val cameraState = a()
    
    val state = cameraState.a()
    // In any other state the request is silently ignored.
    if (state.a is j.b) {
        cameraState.j.a()
        try {
            val cameraParameters = cameraState.f ?: cameraState.e.parameters
            val maxZoom = cameraParameters.maxZoom
            // Truncates toward zero: maxZoom 30 at 0.5 gives 15, and at 0.99 gives 29.
            cameraParameters.zoom = (maxZoom * zoomLevel).toInt()
            cameraState.f = cameraParameters
            cameraState.e.parameters = cameraParameters
        } catch (e: Exception) {
            cameraState.j.log("Unable to change zoom level to $zoomLevel e: ${e.message}")
        }
    }
}
