/*
 * Builds one 300 ms animator per page view for the given transition kind.
 */
package com.ralrevel.common_eval_sdk.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.ralrevel.common_eval_sdk.transition.TransitionType

/** The animators of a page transition of [type] for a page view (fades, or slides by its width). */
class TransitionAnimFactory(private val type: TransitionType) : (View) -> Array<Animator> {
    override fun invoke(view: View): Array<Animator> {
        // The width is read when invoked; before layout it is 0, and the slides do not move. At
        // 1080 px, PopEnter runs from -1080 to 0 and SlideOut from 0 to -1080.
        val w = view.width.toFloat()
        val anim = when (type) {
            TransitionType.Fade -> ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            TransitionType.PopExit -> ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, w)
            TransitionType.SlideOut -> ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -w)
            TransitionType.PopEnter -> ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -w, 0f)
        }
        return arrayOf(anim.setDuration(300))
    }
}
