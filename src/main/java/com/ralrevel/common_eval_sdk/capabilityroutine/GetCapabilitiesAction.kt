/*
 * Suspends until the device's camera is available, then returns that camera's capabilities, typed
 * only as Any.
 */
package com.ralrevel.common_eval_sdk.capabilityroutine

import com.ralrevel.common_eval_sdk.hardware.Device

suspend fun getCapabilities(capabilityRoutine: Device): Any {
    val cameraDevice = capabilityRoutine.awaitCameraDevice()
    return cameraDevice.getCapabilities()
}
