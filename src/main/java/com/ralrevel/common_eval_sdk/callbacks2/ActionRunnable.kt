/*
 * Runs one of four actions on an untyped target, chosen by the kind code. Kind 0 recreates an
 * activity. Kind 1 clears a view-binding property. Kind 2 resizes the bottom background view of an
 * asset package detail screen to fill the empty space left in its scroll view. Any other kind
 * invokes a zero-argument function. The target is cast to the type its kind expects, so a
 * mismatched target and kind throws ClassCastException only when run() executes.
 */
package com.ralrevel.common_eval_sdk.callbacks2

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity

class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone rather than relaunched.
                if (!activity.isFinishing) {
                    var isRecreateHandled = false
                    // From API 28 the platform recreate() is called directly.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                        isRecreateHandled = true
                    } else {
                        // Below API 28 the relaunch goes through androidx's reflective recreator.
                        ActivityCompat.recreate(activity)
                        isRecreateHandled = true
                    }
                    if (!isRecreateHandled) {
                        activity.recreate()
                    }
                }
            }
            1 -> (target as LifecycleViewBindingProperty<*, *>).clear()
            2 -> (target as AssetPackageDetailActivity).run {
                val scrollViewHeight = binding.scrollView.height
                // getChildAt returns null when the scroll view has no child, so the empty case is
                // reported with the actual child count.
                val firstChild = binding.scrollView.getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: ${binding.scrollView.childCount}")
                // Free space below the content: a 1000 px scroll view holding an 800 px child
                // gives 200, so a 50 px background grows to 250.
                val minus = scrollViewHeight - firstChild.height
                var mHeight = 0
                // When the content fills or overflows the scroll view, the background height is
                // set to 0.
                if (minus > 0) {
                    mHeight = binding.vBottomBg.height + minus
                }
                binding.vBottomBg.run {
                    val lp = layoutParams
                    lp.height = mHeight
                    // Assigning layoutParams back requests a new layout, so the new height takes
                    // effect.
                    layoutParams = lp
                }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
