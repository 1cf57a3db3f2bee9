/*
 * Holds no data of its own, and the private constructor makes create() the only way to obtain an
 * instance.
 */
package com.ralrevel.common_eval_sdk.camera.result

/** The results a camera session holds; a released camera starts over with a new, empty one. */
class CameraResults private constructor() {
    companion object {
        @JvmStatic
        fun create() = CameraResults()
    }
}
