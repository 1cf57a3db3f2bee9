/*
 * Runs one of three actions chosen by an integer code, casting target and payload to the types
 * that action needs. Code 0 sets or clears a ViewTransition's tags on views, code 1 logs and
 * rethrows a fragment strict-mode violation, and any other code runs one VIN OCR pass on a preview
 * frame. Passing types that don't match the code makes a cast throw. The OCR branch reads and
 * writes fragment state, using the recognizing flag to skip frames and previewBusy to count frames
 * being processed.
 */
package com.ralrevel.common_eval_sdk.tasks

import android.content.Context.VIBRATOR_SERVICE
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import com.ralrevel.common_eval_sdk.vincamera.VinOcrFragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

/**
 * Runs one of several small tasks, chosen by [type], on the given [target] and [payload].
 */
class TaskRunnable(private val target:Any,private val payload:Any,type:Int): Runnable {
    private val type:Int
    init {
        this.type=type
    }
    override fun run() {
    when(type){
        0->{
            val transition=target as ViewTransition
            // The tag keys are private fields of ViewTransition, so they are read by name.
            fun tagKey(name: String) = ViewTransition::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(transition)
            val setsTag = tagKey("mSetsTag")
            val clearsTag = tagKey("mClearsTag")
            val views=payload as Array<View>
              // A tag key of -1 means the transition names no such tag, so that step is skipped;
              // for example, setsTag 5 and clearsTag -1 stamp tag 5 on every view and clear
              // nothing.
              if (setsTag != -1) {
                for (view in views) {
                    // nanoTime gives each run a new value, so tags stamped by separate runs
                    // differ.
                    view.setTag(setsTag, System.nanoTime())
                }
            }
            if (clearsTag != -1) {
                for (view in views) {
                    view.setTag(clearsTag, null)
                }
            }
        }
        1->{
            val name=target as String
            val vme=payload as Violation
            val strictMode=FragmentStrictMode
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", vme)
            // After logging with the fragment name, the violation is rethrown, so it ends run on
            // whatever thread calls it.
            throw vme
        }
        else->{
            val fragment=target as VinOcrFragment
            val bytes=payload as ByteArray
                val defaultMode = VinOcrFragment.DEFAULT_MODE

                synchronized(fragment) {
                    // The return leaves run entirely, so a skipped frame never changes
                    // previewBusy; the lock is held only for this read.
                    if (fragment.recognizing) return
                }

                // Raised before OCR and lowered once the pass ends.
                fragment.previewBusy++

                val parameter = fragment.recogParameter

                parameter.apply {
                    data = bytes
                    islandscape = false
                    rotation = fragment.cameraOrientation
                    selectedTemplateTypePosition = 0
                    wlci = fragment.vinTemplateConfig
                    size = fragment.previewSize
                }

                // Only a non-null, non-empty result is handled; otherwise control falls through to
                // the decrement.
                fragment.recogOpera!!.startOcr(fragment.recogParameter)?.result
                    ?.takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        Log.d("recogResult", it)
                        // The fragment is marked destroyed before it vibrates and returns the
                        // result.
                        fragment.destroyed = true
                        val mVibrator = fragment.context!!
                            .getSystemService(VIBRATOR_SERVICE) as Vibrator
                        // Vibrates for 200 milliseconds.
                        mVibrator.vibrate(200)
                        fragment.returnVinResult(it, null)
                    }

                fragment.previewBusy--
        }

    }
    }
}
