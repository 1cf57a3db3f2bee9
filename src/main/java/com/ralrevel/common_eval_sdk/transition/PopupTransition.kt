/*
 * A 200 ms Slide anchored at the top edge, played as the exit animation (MODE_OUT) or the entry
 * animation according to the flag.
 */
package com.ralrevel.common_eval_sdk.transition

import android.transition.Slide
import android.view.Gravity

/** The filter dropdown slides down from under the filter bar and back up when it closes. */
class PopupTransition(exit: Boolean) : Slide(Gravity.TOP) {
    init {
        mode = if (exit) MODE_OUT else MODE_IN
        duration = 200
    }
}
