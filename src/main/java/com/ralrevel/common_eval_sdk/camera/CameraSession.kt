/*
 * Pairs an open camera with its preview surface and a thread check. SessionLock records the thread
 * that constructs the session, and check throws IllegalStateException when it is called from any
 * other thread.
 */
package com.ralrevel.common_eval_sdk.camera

import android.hardware.Camera
import android.view.Surface
import com.ralrevel.common_eval_sdk.camera.result.CameraResults

/** An open camera with the surface its preview shows on; [lock] guards the work on it. */
class CameraSession(val camera: Camera, val surface: Surface) {
    val lock = SessionLock()

    /** Work on the session must run on the thread that opened it. */
    class SessionLock {
        private val owner = Thread.currentThread()
        fun check() = check(Thread.currentThread() === owner) { "Camera used off the thread that opened it" }
    }
}

/** A camera's state: the results it has produced (none after it is released). */
class CameraState {
    var result: CameraResults? = null
}
